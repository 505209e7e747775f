/*
 * Loads pages of file records into a FileRecordFragment, either replacing the list or appending to
 * it. refreshRecords and loadMoreRecords configure the same use case with the same arguments and
 * differ only in the appendMode flag they set, which the subscriber reads when a result arrives to
 * pick showFirstPage or showNextPage.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragment;

public class FileRecordPresenter extends BasePresenter {

    FileRecordFragment view;
    RecordPageUseCase fileRecordUseCase;

    /**
     * Read at delivery time, not at call time, so results are routed according to the most recent
     * refresh or load-more call.
     */
    private boolean appendMode;

    public void refreshRecords(String projectId, String date, String resType, Long versionId, int limit) {
        appendMode = false;
        fileRecordUseCase.setParams(projectId, date, resType, versionId, limit);
        fileRecordUseCase.execute(createRecordSubscriber());
    }

    public void loadMoreRecords(String projectId, String date, String resType, Long versionId, int limit) {
        appendMode = true;
        fileRecordUseCase.setParams(projectId, date, resType, versionId, limit);
        fileRecordUseCase.execute(createRecordSubscriber());
    }

    private ErrorSubscriber<FileRecordDTO> createRecordSubscriber() {
        return new ErrorSubscriber<FileRecordDTO>() {

            @Override
            public void onError(Throwable e) {
                // The loading state is cleared before the message is chosen: service errors show
                // their error message as a toast, anything else goes to showError.
                super.onError(e);
                view.showLoadingState();

                if (e instanceof ServiceException) {
                    view.showToast(((ServiceException) e).getErrorMessage());
                } else {
                    view.showError(e.getMessage());
                }

                DebugLog.debugWithTag("FileRecordPresenter", "#newSubScribe::onError");
            }

            @Override
            public void onNext(FileRecordDTO fileRecordDTO) {
                DebugLog.debugWithTag("FileRecordPresenter", "#newSubScribe::onNext");

                super.onNext(fileRecordDTO);

                view.showLoadingState();

                // A null page stops the loading indicator but leaves the list unchanged.
                if (fileRecordDTO != null) {
                    if (!appendMode) {
                        view.showFirstPage(fileRecordDTO);
                    } else {
                        view.showNextPage(fileRecordDTO);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Unsubscribing the use case stops any pending page from reaching the destroyed fragment.
        super.onDestroy();
        fileRecordUseCase.unsubscribe();
    }
}
