package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.NoticesMessageDTO;

import java.util.List;

public interface SystemNoticeView extends BaseView {

    /**
     * total is a long passed apart from curList, so it need not equal curList.size().
     */
    void showNoticeList(List<NoticesMessageDTO> curList, long total);

    void showMoreNotices(List<NoticesMessageDTO> curList, long total);

    void showNoticeTitle(String title);

    void showNoticeEmpty();

    void hideNoticeEmpty();
}
