/*
 * Loads approval file info for ApproveFileInfoActivity. loadFileInfo opens a loading dialog and
 * runs the use case for one approve id; on either result it closes the dialog, then shows the
 * error message or passes the DTO to the activity. Both fields are injected from outside before
 * use.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;

public class ApproveFileInfoPresenter extends BasePresenter {
    ApproveFileInfoUseCase approveFileInfoUseCase;

    ApproveFileInfoActivity view;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before the use case is unsubscribed.
        approveFileInfoUseCase.unsubscribe();
    }

    /**
     * setApproveId returns the use case itself, so the id can be set and execute called in one
     * chain; the id has to be set before execute.
     */
    public void loadFileInfo(String approveId) {
        view.showLoadingDialog();
        approveFileInfoUseCase
                .setApproveId(approveId)
                .execute(new ErrorSubscriber<ApproveFileInfoDTO>() {
                    @Override
                    public void logErrorCode(int errCode, String msg) {
                        super.logErrorCode(errCode, msg);
                        // Both outcomes dismiss the loading dialog before showing the result.
                        view.dismissLoadingDialog();
                        view.showError(msg);
                    }

                    @Override
                    public void onNext(ApproveFileInfoDTO approveFileInfo) {
                        super.onNext(approveFileInfo);
                        view.dismissLoadingDialog();
                        view.setApproveFileInfo(approveFileInfo);
                    }
                });
    }
}
