/*
 * Declares the same five methods as ApproveNoticeView: NoticesMessageDTO lists with a long total,
 * a title, and an empty state.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.NoticesMessageDTO;

import java.util.List;

public interface ProjectNoticeView extends BaseView {

    void showNoticeList(List<NoticesMessageDTO> curList, long total);

    void showMoreNotices(List<NoticesMessageDTO> curList, long total);

    void showNoticeTitle(String title);

    void showNoticeEmpty();

    void hideNoticeEmpty();
}
