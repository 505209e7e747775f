/*
 * Member screen contract: ProjectMemberInfoDTO info and detail, a member name, a list call, and a
 * loading switch.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;

public interface ProjectMemberView extends BaseView {

    void showMemberInfo(ProjectMemberInfoDTO dto);

    void setLoadingEnabled(boolean enabled);

    void showMemberDetail(ProjectMemberInfoDTO detail);

    void showMemberName(String memberName);

    void showMemberList();
}
