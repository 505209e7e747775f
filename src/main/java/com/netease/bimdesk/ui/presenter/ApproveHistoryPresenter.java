/*
 * Pages approval tasks with totals for an ApproveTaskTotalView. loadFirstPage and loadNextPage set
 * the same query on the shared use case and differ only in the loadingMore flag, which the
 * callback from createCallback reads when a result arrives. A first page replaces the list with
 * totals or falls back to the filter-keyword view, while a later page is appended through
 * showApproveTasks. Errors with one of four listed codes route the message to the keyword view,
 * and any other code clears the list to zero totals and shows the message as the title.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproveHistoryPresenter extends BasePresenter {

    ApproveTaskTotalView view;
    ApproveTaskPageUseCase approveTaskUseCase;

    /**
     * The callback reads this field when onNext runs, not when the callback was created, so the
     * most recent load call decides how a pending result is rendered.
     */
    private boolean loadingMore;

    public void loadFirstPage(String keyword, Long approveId, Integer count) {
        loadingMore = false;
        approveTaskUseCase.setQuery(keyword, approveId, count, 1, 3);
        approveTaskUseCase.execute(createCallback());
    }

    public void loadNextPage(String keyword, Long approveId, Integer count) {
        loadingMore = true;
        approveTaskUseCase.setQuery(keyword, approveId, count, 1, 3);
        approveTaskUseCase.execute(createCallback());
    }

    /**
     * A new subscriber is built for each load, but it holds no copy of loadingMore; it reads the
     * field through the enclosing presenter.
     */
    private ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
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
                    // For any other code, for example 500 with message m, the list becomes empty
                    // with total 0 and start 0, and m becomes the task title.
                    view.showApproveTasksWithTotal(new ArrayList<>(), Long.valueOf(0), Long.valueOf(0));
                    view.showTaskTitle(msg);
                }
                // Both branches end by hiding the loading state and the task view, the same pair
                // that onCompleted calls, but in the opposite order.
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
                // On a first page a non-empty list is shown with wrapper.getTotal() and
                // wrapper.getStart(); an empty list shows the keyword view with a null message.
                if (!loadingMore) {
                    if (!CollectionUtils.isEmpty(approveTasks)) {
                        view.showApproveTasksWithTotal(approveTasks, wrapper.getTotal(), wrapper.getStart());
                    } else {
                        view.showFilterKeyword(null);
                    }
                } else if (wrapper != null) {
                    view.showApproveTasks(approveTasks, wrapper.getStart());
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        approveTaskUseCase.unsubscribe();
    }


}
