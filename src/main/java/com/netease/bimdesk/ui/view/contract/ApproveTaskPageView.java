/*
 * Paged approval task contract that shows ApproveTaskDTO lists, a title and a filter keyword, and
 * can hide the list.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;

import java.util.List;

public interface ApproveTaskPageView extends BaseView {

    void showApproveTasks(List<ApproveTaskDTO> list, long total);

    /**
     * Carries two separate counts, total and totalCount, next to the list.
     */
    void showApproveTasksWithTotal(List<ApproveTaskDTO> curList, long total, long totalCount);

    void showTaskTitle(String title);

    void showFilterKeyword(String keyword);

    void hideApproveTasks();
}
