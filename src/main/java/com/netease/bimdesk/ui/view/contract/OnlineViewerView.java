/*
 * Opens a file in an online viewer, either from a ResourcesDTO with a ResOnlineViewerDTO or
 * directly from a URL and type.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface OnlineViewerView {

    void openOnlineViewer(ResourcesDTO file, ResOnlineViewerDTO viewerDTO);

    void openViewerUrl(String url, String type);
}
