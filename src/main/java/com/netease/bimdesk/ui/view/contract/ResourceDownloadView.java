/*
 * Built on LifecycleView: it shows a ResourcesDTO, an error that can be hidden again, an empty
 * state, and a message.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface ResourceDownloadView extends LifecycleView {

    void showError(String error);

    void hideError();

    void showResource(ResourcesDTO resourcesDTO);

    void showEmptyState();

    void showMessage(String msg);
}
