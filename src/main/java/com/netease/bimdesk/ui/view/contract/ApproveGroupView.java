/*
 * Contract for approval tasks held as BaseVO lists in four groups (pending, done, cc and draft),
 * delivered either one group at a time or all four in one call.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface ApproveGroupView extends BaseView {

    void showPendingTasks(List<BaseVO> list);

    void showDoneTasks(List<BaseVO> list);

    void showCcTasks(List<BaseVO> list);

    void showDraftTasks(List<BaseVO> list);

    void showGroupedTasks(List<BaseVO> curList, List<BaseVO> doneList,
                          List<BaseVO> ccList, List<BaseVO> draftList);
}
