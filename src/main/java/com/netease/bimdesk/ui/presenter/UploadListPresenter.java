/*
 * Drives an upload list screen for the current user: it loads and shows the list, deletes or
 * retries one upload, and opens image previews. The view and the three use cases arrive through
 * the constructor and stay fixed for the presenter's life. onStart loads the list and sorts it
 * before handing it to the view. The delete, retry and preview methods each act on uploads the
 * caller passes in. The user id is read from AppInfo each time a request is built rather than
 * stored.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.domain.converter.ImagePreviewMapper;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.PrjResUseCase;
import com.netease.bimdesk.domain.usecase.UploadListUseCase;
import com.netease.bimdesk.domain.usecase.UploadRetryUseCase;
import com.netease.bimdesk.ui.backend.UploadService;
import com.netease.bimdesk.ui.view.contract.ImagePreviewView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadListPresenter {
    private ImagePreviewView uploadView;
    private UploadListUseCase uploadListUseCase;
    private PrjResUseCase uploadDeleteUseCase;
    private UploadRetryUseCase uploadRetryUseCase;

    public UploadListPresenter(ImagePreviewView uploadView, UploadListUseCase uploadListUseCase, PrjResUseCase uploadDeleteUseCase,
            UploadRetryUseCase uploadRetryUseCase) {
        this.uploadView = uploadView;
        this.uploadListUseCase = uploadListUseCase;
        this.uploadDeleteUseCase = uploadDeleteUseCase;
        this.uploadRetryUseCase = uploadRetryUseCase;
    }

    public void onStart() {
        // The view's showLoadingState runs before the request. hideLoadingState follows on either the error
        // or the completion callback.
        uploadView.showLoadingState();
        uploadListUseCase.setParams(-1L, AppInfo.getInstance().getUserId())
                .execute(new ErrorSubscriber<List<UploadWrapperPO>>() {
                    @Override
                    public void onNext(List<UploadWrapperPO> list) {
                        // Sorts the received list in place by UploadWrapperPO's natural ordering,
                        // so the view gets the same list object, now reordered. A null list would
                        // throw here.
                        Collections.sort(list);
                        uploadView.showUploadList(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Overrides onError without calling super, so the only error handling here
                        // is ending the loading state.
                        uploadView.hideLoadingState();
                    }

                    @Override
                    public void onCompleted() {
                        // The parent's onCompleted runs before the loading state is hidden.
                        super.onCompleted();
                        uploadView.hideLoadingState();
                    }
                });
    }

    public void deleteUpload(final UploadWrapperPO upload) {
        // Local files are removed first, then the stored record. The record removal runs through
        // execute() with no subscriber attached.
        FileUtil.deleteRecursively(upload.getLocalPath());
        uploadDeleteUseCase.withParams(upload.getPrimaryKey(), AppInfo.getInstance().getUserId())
                .execute();

    }

    public void retryUpload(final UploadWrapperPO upload) {

        // The raw ErrorSubscriber makes onNext receive a plain Object, and its value is not used.
        uploadRetryUseCase.setUploadWrapper(upload)
                .execute(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object o) {

                        // Starts the upload cycle with the view's context once per onNext
                        // emission.
                        UploadService.startCycle(uploadView.getContext());
                    }

                });
    }

    public void showImagePreview(List<UploadWrapperPO> upload, int position) {
        DebugLog.verboseWithTag("Upload/List", "#view: " + position);
        // Sized to the input so the list does not need to grow while mapping.
        ArrayList<ImagePreviewBO> imagePreviews = new ArrayList<>(upload.size());
        for (UploadWrapperPO up : upload) {
            ImagePreviewBO imagePreviewBO = ImagePreviewMapper.toImagePreviewFromUpload(up);
            imagePreviews.add(imagePreviewBO);
        }
        // The mapping keeps input order, so position still points at the same upload. For uploads
        // [a, b, c] and position 1, the preview list is [A, B, C] and index 1 is b's preview.
        // position is not checked against the size here.
        uploadView.showImagePreviews(imagePreviews, position);

    }
}
