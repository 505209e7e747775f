/*
 * Loads pages of approval tasks filtered by keyword, submission time and status, and drives an
 * ApproveTaskPageView with the results. refresh and loadMore set the loadingMore flag, load the
 * same query into the ApproveTaskPageUseCase and execute it with a fresh subscriber. That
 * subscriber replaces or appends depending on the flag. Error codes reach the view through
 * logErrorCode, and onDestroy unsubscribes the use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 提供用户查看 BIM 审批任务列表的页面功能和逻辑。
 */

public class ApproveTaskListPresenter extends BasePresenter {

    ApproveTaskPageView view;

    ApproveTaskPageUseCase useCase;

    /**
     * Read in onNext when the page arrives, so it reflects whichever of refresh or loadMore ran
     * last.
     */
    private boolean loadingMore;

    /**
     * 刷新任务。
     *
     * @param keyword 过滤关键字。
     * @param since   过滤提交时间。
     * @param status  过滤状态。
     */
    public void refresh(String keyword, Long since, Integer status) {
        loadingMore = false;
        useCase.setQuery(keyword, since, status, 0, 3);
        useCase.execute(createCallback());
    }

    /**
     * 加载更多。
     *
     * @param keyword 过滤关键字。
     * @param status  过滤状态。
     * @param since   过滤提交时间。
     */
    public void loadMore(String keyword, Long since, Integer status) {
        loadingMore = true;
        useCase.setQuery(keyword, since, status, 0, 3);
        useCase.execute(createCallback());
    }

    /**
     * 创建回调。
     */
    private ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>> createCallback() {
        return new ErrorSubscriber<PagingWrapperDTO<ApproveTaskDTO>>() {

            @Override
            public void onStart() {
                super.onStart();

                view.hideApproveTasks();
                view.hideLoadingState();
            }

            // For example, code 20604 only sets the keyword hint. A code outside the four, such as
            // 1, replaces the list with an empty one whose total and start are 0 and puts msg in
            // the title. Either way, loading and the task view are hidden afterwards.
            @Override
            public void logErrorCode(int code, String msg) {
                super.logErrorCode(code, msg);
                // 这些错误码只显示提示，不清空列表
                if (code == 20612 || code == 20608
                        || code == 20604 || code == 20601) {
                    view.showFilterKeyword(msg);
                } else {
                    view.showApproveTasksWithTotal(new ArrayList<ApproveTaskDTO>(), 0L, 0L);
                    view.showTaskTitle(msg);
                }

                view.hideLoadingState();
                view.hideApproveTasks();
            }

            @Override
            public void onNext(PagingWrapperDTO<ApproveTaskDTO> pagingWrapperDTO) {
                super.onNext(pagingWrapperDTO);

                // tasks is null whenever the wrapper itself is null.
                List<ApproveTaskDTO> tasks = pagingWrapperDTO != null ? pagingWrapperDTO.getList() : null;

                if (!loadingMore) {
                    if (!CollectionUtils.isEmpty(tasks)) {
                        view.showApproveTasksWithTotal(tasks, pagingWrapperDTO.getTotal(), pagingWrapperDTO.getStart());
                    } else {
                        // An empty first page shows the keyword hint with a null message instead
                        // of a list.
                        view.showFilterKeyword(null);
                    }
                } else if (pagingWrapperDTO != null) {
                    view.showApproveTasks(tasks, pagingWrapperDTO.getStart());
                }

            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        useCase.unsubscribe();
    }
}
