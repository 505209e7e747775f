/*
 * Opens resources for viewing: openViewerUrl fetches a resource through resourcesUseCase and shows
 * it, and openOnlineViewer either shows the preview address directly or, for preview type 4, first
 * runs a URL charset request. The view receives errors and messages from both paths.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.UrlCharsetUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;
import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;

public class ResourceViewerPresenter
extends BasePresenter
implements OnlineViewerView {
    UrlCharsetUseCase charsetUseCase;
    AccessTokenResourcesUseCase resourcesUseCase;
    ResourceDownloadView view;

    @Override
    public void openViewerUrl(String string, String string2) {
        this.view.hideError();
        // The third parameter is passed as null by this presenter.
        this.resourcesUseCase.setParams(string, string2, null);
        this.resourcesUseCase.execute(new ErrorSubscriber<ResourcesDTO>(){

            @Override
            public void logDebug(String string) {
                super.logDebug(string);
                // Debug logging from the request also clears the view's error state.
                ResourceViewerPresenter.this.view.hideError();
            }

            @Override
            public void onNext(ResourcesDTO resourcesDTO) {
                super.onNext(resourcesDTO);
                ResourceViewerPresenter.this.view.showResource(resourcesDTO);
            }
        });
    }

    @Override
    public void openOnlineViewer(ResourcesDTO resourcesDTO, ResOnlineViewerDTO resOnlineViewerDTO) {
        // resourcesDTO must be non-null; only preview type 4 goes through the charset request, and
        // every other type shows the address at once.
        if (resourcesDTO.getPreviewType() == 4) {
            this.loadViewer(resOnlineViewerDTO);
            return;
        }
        this.view.showMessage(resOnlineViewerDTO.getPreviewAddr());
    }

    private void loadViewer(final ResOnlineViewerDTO resOnlineViewerDTO) {
        // A new use case replaces this field on each call; the injector never sets it.
        this.charsetUseCase = new UrlCharsetUseCase();
        this.charsetUseCase.setUrl(resOnlineViewerDTO.getPreviewAddr());
        this.charsetUseCase.execute(new ErrorSubscriber(){

            public void handleError(String string) {
                ResourceViewerPresenter.this.view.showError(string);
                ResourceViewerPresenter.this.view.showMessage(resOnlineViewerDTO.getPreviewAddr());
            }

            @Override
            public void onNext(Object object) {
                // The emitted value is cast to String and then shown as an error, together with
                // the preview address as a message.
                this.handleError((String)object);
            }
        });
    }

}
