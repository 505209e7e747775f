/*
 * Paged list contract: a page index, a BaseVO list with a load-more flag, and a total count.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface PageListView extends BaseView {

    void setPageIndex(int pageIndex);

    /**
     * isLoadMore is a boxed Boolean, so it can be null, and unboxing a null throws
     * NullPointerException.
     */
    void showListData(List<BaseVO> projectList, Boolean isLoadMore);

    void showTotalCount(int projectCount);
}
