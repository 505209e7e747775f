/*
 * Loads pages of message notices, tagged with the general notice content class, into a
 * MessageNoticeView. loadNotices and loadMoreNotices differ only in the loadingMore value they set
 * before configuring the NoticeListUseCase and running it with a new subscriber. That subscriber
 * shows errors, and either replaces the list or appends to it according to the flag. onDestroy
 * unsubscribes the use case, and both injected fields must be set before the first load.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.MessageNoticeView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticesContentPresenter extends BasePresenter {
    
    /**
     * The subscriber reads this flag only at delivery, so overlapping requests all follow the
     * value set by the last load call.
     */
    private boolean loadingMore;
    
    NoticeListUseCase noticeListUseCase;

    MessageNoticeView view;
    
    public NoticesContentPresenter() {
        //DO NOTHING
    }

    public void loadNotices(String projectId, String messageType, String messageTitle, int pageSize, Long lastId) {
        loadingMore = false;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ContentObj.class)
                .configure(projectId, messageType, messageTitle, pageSize, lastId)
                .execute(createCallback());
    }

    public void loadMoreNotices(String projectId, String messageType, String messageTitle, int pageSize, Long lastId) {
        loadingMore = true;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ContentObj.class)
                .configure(projectId, messageType, messageTitle, pageSize, lastId)
                .execute(createCallback());
    }
    
    private ErrorSubscriber<PagingWrapperDTO<NoticesMessageDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<NoticesMessageDTO>>() {
            @Override
            public void onStart() {
                super.onStart();
                view.hideLoadingState();
                view.hideNoticeEmpty();
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ServiceException) {
                    // For a ServiceException the list is reset to empty at start 0 and its error
                    // message becomes the title; other throwables go to showError.
                    view.showNoticeList(new ArrayList<NoticesMessageDTO>(), 0L);
                    view.showNoticeTitle(((ServiceException) e).getErrorMessage());
                } else {
                    view.showError(e.getMessage());
                }
                view.hideLoadingState();
                view.hideNoticeEmpty();
            }
            
            @Override
            public void onNext(PagingWrapperDTO<NoticesMessageDTO> pagingMsgs) {
                super.onNext(pagingMsgs);
                // Null pages are skipped.
                if (pagingMsgs == null) {
                    return;
                }
                List<NoticesMessageDTO> messages = pagingMsgs.getList();

                if (!loadingMore) {
                    // A first page with messages replaces the list; an empty first page shows the
                    // empty state instead.
                    if (!CollectionUtils.isEmpty(messages)) {
                        view.showNoticeList(messages, pagingMsgs.getStart());
                    } else {
                        view.showNoticeEmpty();
                    }
                } else {
                    // Appended pages are passed on even when empty.
                    view.showMoreNotices(messages, pagingMsgs.getStart());
                }
            }
        };
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        noticeListUseCase.unsubscribe();
    }
}
