/*
 * Shows a BaseVO list and a keyword string on top of BaseView's states.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface BaseListView extends BaseView {

    void showBaseList(List<BaseVO> list);

    void showKeyword(String keyword);
}
