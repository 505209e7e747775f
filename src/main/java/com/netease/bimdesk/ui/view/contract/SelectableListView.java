package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

/**
 * The view for separating activity and presenter
 */
public interface SelectableListView extends BaseView {

    /**
     * Boxed isLoadMore may be null; unboxing it unchecked throws NullPointerException.
     */
    void showListData(List<BaseVO> resList, Boolean isLoadMore);

    void setPageIndex(int pageIndex);

    void showKeyword(String keyword);
}
