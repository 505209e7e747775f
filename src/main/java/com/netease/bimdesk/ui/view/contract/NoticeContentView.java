/*
 * Shows a count, a ProjectHintDTO and a NoticesMessageDTO.SysContentObj, and is not tied to
 * BaseView.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;

public interface NoticeContentView {

    void showCount(int count);

    void showProjectHint(ProjectHintDTO data);

    void showSysContent(NoticesMessageDTO.SysContentObj data);
}
