/*
 * Runs ResourceDownloadTask with a local file path, a remote folder id and a file name. It shows
 * the returned ResourcesDTO or the error message on the ResourceActionView. Unlike the other
 * presenters, it receives its view and task through the constructor.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ResourceDownloadTask;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ResourceActionView;

public class ResourceCreatePresenter extends BasePresenter {
    private ResourceActionView view;
    ResourceDownloadTask resourceUseCase;

    public ResourceCreatePresenter(ResourceActionView view, ResourceDownloadTask resourceUseCase) {
        this.view = view;
        this.resourceUseCase = resourceUseCase;
    }

    public void createResource(String localFilePath, String remoteFolderId, String resFileName) {
        // The selection is cleared before the request starts, whatever the outcome.
        view.clearSelection();
        resourceUseCase.withParams(localFilePath, remoteFolderId, resFileName).execute(new ErrorSubscriber<ResourcesDTO>() {
            @Override
            public void onNext(ResourcesDTO resources) {
                view.showResourceDetail(resources);
            }

            @Override
            public void logErrorCode(int errCode, String errorMessage) {
                view.showMessage(errorMessage);
            }
        });
    }

    @Override
    public void onStart() {
        resourceUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        resourceUseCase.unsubscribe();
    }
}
