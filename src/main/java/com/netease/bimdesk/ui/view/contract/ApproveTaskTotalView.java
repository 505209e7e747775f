/*
 * Declares the same five methods, with the same signatures, as ApproveTaskPageView, including the
 * list with both total and totalCount.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;

import java.util.List;

public interface ApproveTaskTotalView extends BaseView {

    void showApproveTasks(List<ApproveTaskDTO> list, long total);

    void showApproveTasksWithTotal(List<ApproveTaskDTO> curList, long total, long totalCount);

    void showTaskTitle(String title);

    void showFilterKeyword(String keyword);

    void hideApproveTasks();
}
