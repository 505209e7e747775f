/*
 * Uploads a resource chosen in a ResourceSelectionView and reports the outcome back to that view.
 * Unlike the Dagger-injected presenters here, it receives its use case and view through the
 * constructor and has no lifecycle hooks.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ResourceUploadUseCase;
import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;
import com.netease.bimdesk.ui.vo.AppInfo;

public class ResourcesPresenter {
    private ResourceUploadUseCase uploadUseCase;
    private ResourceSelectionView selectionView;

    public ResourcesPresenter(ResourceUploadUseCase uploadUseCase,
                              ResourceSelectionView selectionView) {
        this.uploadUseCase = uploadUseCase;
        this.selectionView = selectionView;
    }

    public void upload(String resourcePath) {
        selectionView.clearSelection();
        // clearSelection runs before getSelectedResource is read, and the current user id from
        // AppInfo is passed along with the path.
        uploadUseCase.withParams(selectionView.getSelectedResource(), resourcePath, AppInfo.getInstance().getUserId())
                .execute(new ErrorSubscriber<ResourcesDTO>() {
                    @Override
                    public void onNext(ResourcesDTO dto) {
                        super.onNext(dto);
                        selectionView.showResourceDetail(dto);
                    }

                    @Override
                    public void logDebug(String debugInfo) {
                        // Debug text from the use case is shown to the user via showMessage.
                        super.logDebug(debugInfo);
                        selectionView.showMessage(debugInfo);
                    }
                });
    }
}
