/*
 * Declares the first three methods of ResourceSelectionView, without getSelectedResource, and does
 * not extend BaseView.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface ResourceActionView {
    /**
     * 显示加载信息
     */
    void showMessage(String info);

    /**
     * 显示资源详情
     */
    void showResourceDetail(ResourcesDTO resource);

    /**
     * 清空选择列表
     */
    void clearSelection();

}
