/*
 * Pages the current approval task list for an ApproveTaskListView and reloads it when a store
 * event arrives. loadFirstPage and loadNextPage set the same query on the shared page use case and
 * differ only in loadingMore, which the subscriber from createCallback reads as each page arrives.
 * A first page is shown or replaced by the filter-keyword view, and a later page goes to
 * showMoreApproveTasks. onApproveListUpdated executes the store-event use case and, for each event
 * whose action type is UPDATE_APPROVE_LIST, calls loadFirstPage again with the keyword it was
 * given. onDestroy unsubscribes both use cases after super.onDestroy.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproveTaskPresenter extends BasePresenter {

    ApproveTaskListView view;
    ApproveTaskPageUseCase approveTaskUseCase;
    StoreEventUseCase storeEventUseCase;

    /**
     * Set by the load methods and read through the presenter by the callback when onNext runs, so
     * the last load started decides whether a result is shown as a first page or appended.
     */
    private boolean loadingMore;

    public void onApproveListUpdated(String keyword) {
        // subscribe update, refresh
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // setParams returns the use case so that execute can be chained; the same action string is
        // set here and compared on each event.
        storeEventUseCase.setParams("UPDATE_APPROVE_LIST", true)
                .execute(new ErrorSubscriber<StoreEventPO>() {
                    @Override
                    public void onNext(StoreEventPO storeEventPO) {
                        super.onNext(storeEventPO);
                        if (storeEventPO == null) return;
                        // The literal is compared first, so an event with a null action type is
                        // ignored without a NullPointerException.
                        if ("UPDATE_APPROVE_LIST".equals(storeEventPO.getActionType())) {
                            // The reload uses the captured keyword, a null approveId and a fixed
                            // count of 20, and goes through createCallback as a first page,
                            // resetting loadingMore.
                            loadFirstPage(keyword, null, 20);
                        }
                    }
                });
    }

    public void loadFirstPage(String keyword, Long approveId, Integer count) {
        loadingMore = false;
        // The last two query arguments are 0 and 1 here, where ApproveHistoryPresenter passes 1
        // and 3.
        approveTaskUseCase.setQuery(keyword, approveId, count, 0, 1);
        approveTaskUseCase.execute(createCallback());
    }

    public void loadNextPage(String keyword, Long approveId, Integer count) {
        loadingMore = true;
        approveTaskUseCase.setQuery(keyword, approveId, count, 0, 1);
        approveTaskUseCase.execute(createCallback());
    }

    private ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Completion and error both call hideApproveTasks and hideLoadingState.
                view.hideApproveTasks();
                view.hideLoadingState();
            }

            @Override
            public void logErrorCode(int errCode, String msg) {
                super.logErrorCode(errCode, msg);
                if (errCode == 20612
                        || errCode == 20608
                        || errCode == 20604
                        || errCode == 20601) {
                    view.showFilterKeyword(msg);
                } else {
                    // For any code outside the four listed, the list is cleared and msg becomes
                    // the task title; for example, code 500 with msg m yields showApproveTasks
                    // with an empty list and 0, then showTaskTitle(m).
                    view.showApproveTasks(new ArrayList<>(), Long.valueOf(0));
                    view.showTaskTitle(msg);
                }
                view.hideLoadingState();
                view.hideApproveTasks();
            }

            @Override
            public void onNext(PagingWrapperDTO<ApproveTaskDTO> wrapper) {
                super.onNext(wrapper);
                List<ApproveTaskDTO> approveTasks = null;
                if (wrapper != null) {
                    approveTasks = wrapper.getList();
                }
                // On a first page, a non-empty list is shown with wrapper.getStart() and an empty
                // one shows the keyword view with a null message; on a later page, only a non-null
                // wrapper is appended.
                if (!loadingMore) {
                    if (!CollectionUtils.isEmpty(approveTasks)) {
                        view.showApproveTasks(approveTasks, wrapper.getStart());
                    } else {
                        view.showFilterKeyword(null);
                    }
                } else if (wrapper != null) {
                    view.showMoreApproveTasks(approveTasks, wrapper.getStart());
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        approveTaskUseCase.unsubscribe();
        storeEventUseCase.unsubscribe();
    }


}
