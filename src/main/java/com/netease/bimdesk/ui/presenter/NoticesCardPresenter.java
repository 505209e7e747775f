/*
 * Loads pages of project notices, using the general notice content class, and shows them in a
 * ProjectNoticeView. Both load methods set the loadingMore flag, configure the public
 * NoticeListUseCase with the query and run it with a new subscriber. The subscriber reads the flag
 * through the static isLoadingMore and fetches the view through getView on each call, so it sees
 * the current field values. The view and use case must be injected before loading, and onDestroy
 * unsubscribes the use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class NoticesCardPresenter extends BasePresenter {
    public NoticesCardPresenter() {
        //DO NOTHING
    }

    /**
     * Lets the anonymous subscriber read the private flag of a given presenter; passing null
     * throws NullPointerException.
     */
    public static final boolean isLoadingMore(NoticesCardPresenter presenter) {
        return presenter.loadingMore;
    }

    /**
     * Returns the field unchanged, or null if it was never injected.
     */
    public final ProjectNoticeView getView() {
        ProjectNoticeView view = this.view;
        return view;
    }

    private boolean loadingMore;
    public NoticeListUseCase noticeListUseCase;

    public ProjectNoticeView view;

    /**
     * Clearing the flag before the request makes the subscriber treat the result as a first page
     * that replaces the list.
     */
    public final void loadNotices(String projectId, String messageType, String messageTitle, Integer pageSize, Long lastId) {
        loadingMore = false;
        NoticeListUseCase noticeListUseCase = this.noticeListUseCase;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ContentObj.class)
                .configure(projectId, messageType, messageTitle, pageSize, lastId)
                .execute(createCallback());
    }

    public final void loadMoreNotices(String projectId, String messageType, String messageTitle, Integer pageSize, Long lastId) {
        loadingMore = true;
        NoticeListUseCase noticeListUseCase = this.noticeListUseCase;
        noticeListUseCase.setContentClass(NoticesMessageDTO.ContentObj.class)
                .configure(projectId, messageType, messageTitle, pageSize, lastId)
                .execute(createCallback());
    }

    private final ErrorSubscriber<PagingWrapperDTO<NoticesMessageDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<NoticesMessageDTO>>() {
            @Override
            public void onStart() {
                super.onStart();
                getView().hideLoadingState();
                getView().hideNoticeEmpty();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ServiceException) {
                    // The raw List cast only satisfies the view's parameter type. The effect is an
                    // empty list with start 0, then the exception's error message as the title.
                    getView().showNoticeList((List) new ArrayList(), 0L);
                    getView().showNoticeTitle(((ServiceException) e).getErrorMessage());
                } else {
                    getView().showError(e.getMessage());
                }
                getView().hideLoadingState();
                getView().hideNoticeEmpty();
            }

            @Override
            public void onNext(PagingWrapperDTO<NoticesMessageDTO> pagingMsgs) {
                super.onNext(pagingMsgs);
                // A null page returns early, so neither the list nor the empty state changes.
                if (pagingMsgs == null) {
                    return;
                }
                List<NoticesMessageDTO> messages = pagingMsgs.getList();
                if (!isLoadingMore(NoticesCardPresenter.this)) {
                    if (!CollectionUtils.isEmpty(messages)) {
                        getView().showNoticeList(messages, pagingMsgs.getStart());
                    } else {
                        getView().showNoticeEmpty();
                    }
                } else {
                    getView().showMoreNotices(messages, pagingMsgs.getStart());
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NoticeListUseCase noticeListUseCase = this.noticeListUseCase;
        noticeListUseCase.unsubscribe();
    }
}
