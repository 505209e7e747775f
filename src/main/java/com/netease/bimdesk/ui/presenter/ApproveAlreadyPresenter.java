/*
 * Loads pages of approval tasks through ApproveTaskPageUseCase and passes each result or error to
 * an ApproveTaskView, either replacing the list or appending to it. The shared loadingMore flag
 * decides which: loadFirstPage and loadNextPage set it before executing, and the one callback
 * shape built by createCallback reads it when the page arrives. onApproveListUpdated subscribes to
 * store events and reloads the first page when a list update event arrives. The view and both use
 * cases are assigned from outside and must be set before any of these calls.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批列表
 */
public class ApproveAlreadyPresenter extends BasePresenter {

    /**
     * The constructor leaves this and both use cases null, so calling a load method before they
     * are assigned throws a NullPointerException.
     */
    ApproveTaskView view;

    ApproveTaskPageUseCase approveTaskPageUseCase;

    StoreEventUseCase storeEventUseCase;

    /**
     * Read when a result arrives, so it follows the latest loadFirstPage or loadNextPage call rather than
     * the request that produced the result.
     */
    private boolean loadingMore;

    public ApproveAlreadyPresenter() {
        //DO NOTHING
    }

    /**
     * An empty keyword returns without subscribing. Otherwise, for example with keyword "abc", an
     * UPDATE_APPROVE_LIST event leads to loadFirstPage("abc", null, 20), while events of other
     * action types or null events are ignored.
     */
    public void onApproveListUpdated(final String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        storeEventUseCase.setParams("UPDATE_APPROVE_LIST", true)
                .execute(new ErrorSubscriber<StoreEventPO>() {
                    @Override
                    public void onNext(StoreEventPO storeEventPO) {
                        super.onNext(storeEventPO);
                        if (storeEventPO == null) {
                            return;
                        }
                        String actionType = storeEventPO.getActionType();

                        if ("UPDATE_APPROVE_LIST".equals(actionType)) {
                            loadFirstPage(keyword, null, 20);
                        }
                    }
                });
    }

    /**
     * loadingMore is cleared before execute, so the result replaces the shown list through
     * showTaskPage instead of being appended.
     */
    public void loadFirstPage(String filterName, Long start, Integer count) {
        loadingMore = false;
        // loadFirstPage and loadNextPage send the same query, differing only in start and count and in the
        // loadingMore flag.
        approveTaskPageUseCase.setQuery(filterName, start, count, 1, 2);
        approveTaskPageUseCase.execute(createCallback());
    }

    /**
     * Setting the flag makes the callback append the result through showMoreTasks; the query
     * itself matches loadFirstPage's.
     */
    public void loadNextPage(String filterName, Long start, Integer count) {
        loadingMore = true;
        approveTaskPageUseCase.setQuery(filterName, start, count, 1, 2);
        approveTaskPageUseCase.execute(createCallback());
    }

    private ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>>() {
            @Override
            public void onStart() {
                // Both the list and the loading state are hidden as the request starts, whether it
                // is a first page or a next page.
                super.onStart();
                view.hideTasks();
                view.hideLoadingState();
            }

            @Override
            public void logErrorCode(int code, String message) {
                super.logErrorCode(code, message);

                // These four codes send the server message to showFilterKeyword; any other code,
                // for example 500, shows an empty page starting at 0 and puts the message in the
                // title.
                if (code == 20612 ||
                        code == 20608 ||
                        code == 20604 ||
                        code == 20601) {
                    view.showFilterKeyword(message);
                } else {
                    view.showTaskPage(new ArrayList<ApproveTaskDTO>(), 0L);
                    view.showTaskTitle(message);
                }
                // After either branch the loading state and the list are hidden again.
                view.hideLoadingState();
                view.hideTasks();
            }

            @Override
            public void onNext(PagingWrapperDTO<ApproveTaskDTO> taskPage) {
                super.onNext(taskPage);

                List<ApproveTaskDTO> tasks = null;
                if (taskPage != null) {
                    tasks = taskPage.getList();
                }
                // A first page with tasks is shown from taskPage.getStart(); a null page or an
                // empty list falls through to showFilterKeyword(null).
                if (!loadingMore) {
                    if (!CollectionUtils.isEmpty(tasks)) {
                        view.showTaskPage(tasks, taskPage.getStart());
                    } else {
                        view.showFilterKeyword(null);
                    }
                } else if (taskPage != null) {
                    // A null page is ignored when loading more; otherwise tasks are passed on
                    // exactly as getList returned them, without the empty check the first-page
                    // branch makes.
                    view.showMoreTasks(tasks, taskPage.getStart());
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both use cases are unsubscribed when the presenter is destroyed, covering the page
        // request and the store event subscription.
        approveTaskPageUseCase.unsubscribe();
        storeEventUseCase.unsubscribe();
    }
}
