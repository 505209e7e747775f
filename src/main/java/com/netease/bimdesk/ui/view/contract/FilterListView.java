/*
 * Filtered list contract: a keyword and BaseVO results on top of BaseView.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface FilterListView extends BaseView {

    void showKeyword(String keyword);

    void showFilterResults(List<BaseVO> filterResults);
}
