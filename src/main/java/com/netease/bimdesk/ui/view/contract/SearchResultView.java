/*
 * Refreshable view that shows BaseVO results together with their search keyword.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface SearchResultView extends RefreshableView {

    void showSearchResults(List<BaseVO> list, String keyword);
}
