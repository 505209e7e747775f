/*
 * Shows an image in an ImagePreviewFragment, either straight from the ImagePreviewBO's uri or from
 * a preview address looked up online. Both public methods first call showErrorView and then ask
 * resourceRepo for the resource details. Depending on the result they show an image, or call
 * showInitialView and toast the message. loadPreview continues into openOnlineViewer, which asks
 * fileRepo for the preview address. The three fields must be injected before any method runs, and
 * onDestroy unsubscribes both use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;

public class ImagePreviewPresenter extends BasePresenter {

    ResOnlineViewerUseCase fileRepo;
    GetResourceDetailUseCase resourceRepo;
    ImagePreviewFragment view;


    @Override
    public void onDestroy() {
        super.onDestroy();
        fileRepo.unsubscribe();
        resourceRepo.unsubscribe();
    }

    public void loadPreview(ImagePreviewBO previewBO) {
        // A null BO returns at once and leaves the view untouched.
        if (previewBO == null) {
            return;
        }
        view.showErrorView();
        // Details are requested with the BO's project, resource and version ids. On success the
        // returned DTO, not the BO, supplies the ids for the viewer lookup.
        resourceRepo.setArgs(previewBO.getPrjId(),
                previewBO.getResId(),
                previewBO.getVersionId(),
                null,
                null).execute(new ErrorSubscriber<ResourcesDTO>() {
            @Override
            public void onNext(ResourcesDTO dto) {
                super.onNext(dto);
                openOnlineViewer(dto);
            }

            @Override
            public void logErrorCode(int errorCode, String message) {
                view.showInitialView();
                view.showToast(message);
            }
        });
    }

    public void openPreview(ImagePreviewBO previewBO) {
        view.showErrorView();
        // Without a resource id the image is shown straight from its uri
        if (StringUtils.isEmpty((CharSequence) previewBO.getResId())) {
            view.showImage(previewBO.getUri());
            return;
        }

        // This lookup only decides whether the BO's uri is shown; the returned DTO is not read.
        resourceRepo.setArgs(previewBO.getPrjId(),
                previewBO.getResId(),
                previewBO.getVersionId(),
                null,
                null)
                .execute(new ErrorSubscriber<ResourcesDTO>() {
            @Override
            public void onNext(ResourcesDTO dto) {
                super.onNext(dto);
                view.showInitialView();
                view.showImage(previewBO.getUri());
            }

            @Override
            public void logErrorCode(int errorCode, String message) {
                view.showInitialView();
                if (ErrorCodes.isAuthError(errorCode)) {
                    view.showToast(message);
                    return;
                }
                view.showImage(previewBO.getUri());
            }
        });

    }

    private void openOnlineViewer(ResourcesDTO resourceInfo) {
        // A null DTO ends the flow with the initial view and no toast.
        if (resourceInfo == null) {
            view.showInitialView();
            return;
        }

        // The ids come from the resolved DTO, so the viewer lookup uses the ids the detail service
        // returned.
        fileRepo.configure(resourceInfo.getPrjId(), resourceInfo.getResId(),
                resourceInfo.getVersionId(), null, null, 2)
                .execute(new ErrorSubscriber<ResOnlineViewerDTO>() {
                    @Override
                    public void onNext(ResOnlineViewerDTO setResInfo) {
                        super.onNext(setResInfo);
                        // The preview address from the response is passed straight to the view as
                        // the image path.
                        String path = setResInfo.getPreviewAddr();
                        view.showImage(path);

                    }

                    @Override
                    public void logErrorCode(int errorCode, String message) {
                        super.logErrorCode(errorCode, message);
                        view.showInitialView();
                        view.showToast(message);
                    }
                });

    }
}
