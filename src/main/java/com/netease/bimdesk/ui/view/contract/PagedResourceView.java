/*
 * Single call that delivers a PagingWrapperDTO page of ResourcesDTO together with a sort key
 * string.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface PagedResourceView extends BaseView {
    void showPagedResources(PagingWrapperDTO<ResourcesDTO> reses, String sortKey);
}
