/*
 * Approval task list contract: ApproveTaskDTO lists arrive with a long total, alongside a title,
 * an echoed filter keyword and a call to hide the list.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;

import java.util.List;

public interface ApproveTaskListView extends BaseView {

    void showApproveTasks(List<ApproveTaskDTO> list, long total);

    void showMoreApproveTasks(List<ApproveTaskDTO> curList, long total);

    void showTaskTitle(String title);

    void showFilterKeyword(String keyword);

    void hideApproveTasks();
}
