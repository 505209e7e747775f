/*
 * Project info contract: a page index, BaseVO items with a load-more flag, a total count, status
 * and progress as ints, and a project name.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface ProjectInfoView extends BaseView {

    void showPageIndex(int index);

    void showListData(List<BaseVO> items, Boolean isLoadMore);

    void showTotalCount(int count);

    void showStatus(int status);

    void showProjectName(String name);

    void showProgress(int progress);
}
