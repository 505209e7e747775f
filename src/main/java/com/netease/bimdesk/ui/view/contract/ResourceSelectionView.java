/*
 * Selection contract: it shows a message and a resource's detail, clears the selection, and hands
 * back the selected ResourcesDTO.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface ResourceSelectionView {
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

    /**
     * 获取选择的资源
     */
    ResourcesDTO getSelectedResource();
}
