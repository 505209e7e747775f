/*
 * Loads pages of file records into a ProjectRecordFragment through one shared RecordPageUseCase.
 * loadRecords and loadMoreRecords differ only in the loadingMore flag they set before executing.
 * The callback from createCallback reads that flag when a page arrives, to choose between
 * replacing the list and appending to it.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragment;

public class ProjectRecordPresenter extends BasePresenter {
    ProjectRecordFragment view;
    RecordPageUseCase recordPageUseCase;
    /**
     * Read when a page is delivered, not when it is requested, so the most recent load call
     * decides how the next page to arrive is shown.
     */
    private boolean loadingMore;

    public void loadRecords(String spaceId, String nodeId, String area
            , Long userId, int page) {
        loadingMore = false;
        recordPageUseCase.setParams(spaceId, nodeId, area, userId, page);
        recordPageUseCase.execute(createCallback());
    }

    public void loadMoreRecords(String spaceId, String nodeId, String area
            , Long userId, int page) {
        loadingMore = true;
        recordPageUseCase.setParams(spaceId, nodeId, area, userId, page);
        recordPageUseCase.execute(createCallback());
    }

    private ErrorSubscriber<FileRecordDTO> createCallback() {
        return new ErrorSubscriber<FileRecordDTO>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoadingState();
                DebugLog.debugWithTag("ProjectRecordPresenter","#newSubScribe::onError");
                // A ServiceException shows its own error message as a toast; any other throwable
                // shows its getMessage text through showError.
                if (e instanceof ServiceException) {
                    ServiceException se = (ServiceException) e;
                    view.showToast(se.getErrorMessage());
                } else {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onNext(FileRecordDTO recordDTO) {
                DebugLog.debugWithTag("ProjectRecordPresenter","#newSubScribe::onNext");
                view.showLoadingState();
                super.onNext(recordDTO);
                if (recordDTO != null) {
                    // Example: loadRecords(..., 1) sets the flag to false, and page 1 replaces the
                    // list via showRecords; loadMoreRecords(..., 2) sets it to true, and page 2 is
                    // appended.
                    if (!loadingMore) {
                        view.showRecords(recordDTO);
                    } else {
                        view.appendRecords(recordDTO);
                    }
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        recordPageUseCase.unsubscribe();
    }
}
