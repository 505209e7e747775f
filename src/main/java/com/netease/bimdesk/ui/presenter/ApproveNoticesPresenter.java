/*
 * Loads pages of approval notices for a project and shows them in a SystemNoticeView. Both load
 * methods set the shared loadingMore flag, point the NoticeListUseCase at the approval content
 * class, configure it with the query and run it with a fresh subscriber from createCallback. That
 * subscriber uses the flag to decide whether a successful page replaces the list or is appended.
 * onDestroy unsubscribes the use case, and the view and use case fields must be injected before
 * any load call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.SystemNoticeView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproveNoticesPresenter extends BasePresenter {
    
    /**
     * The subscriber reads this flag when a page arrives, not when it was requested, so the mode
     * that applies is the one set by the latest load call.
     */
    private boolean loadingMore;
    
    NoticeListUseCase noticeListUseCase;

    SystemNoticeView view;
    
    public ApproveNoticesPresenter() {
        //DO NOTHING
    }

    public void loadNotices(String projectId, String messageType, String messageStatus, int pageSize, Long lastId) {
        loadingMore = false;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ApproveContentObj.class)
                .configure(projectId, messageType, messageStatus, pageSize, lastId)
                .execute(createCallback());
    }

    public void loadMoreNotices(String projectId, String messageType, String messageStatus, int pageSize, Long lastId) {
        loadingMore = true;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ApproveContentObj.class)
                .configure(projectId, messageType, messageStatus, pageSize, lastId)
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
                    // A ServiceException empties the list with start 0 and shows its error message
                    // as the title; any other error only shows its message.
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
                // A null page is ignored and the view stays as onStart left it.
                if (pagingMsgs == null) {
                    return;
                }
                List<NoticesMessageDTO> messages = pagingMsgs.getList();

                if (!loadingMore) {
                    if (!CollectionUtils.isEmpty(messages)) {
                        view.showNoticeList(messages, pagingMsgs.getStart());
                    } else {
                        view.showNoticeEmpty();
                    }
                } else {
                    // In append mode the list goes to the view even when it is empty.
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
