/*
 * Loads the approval process details for one pair of ids and passes them, or an error message, to
 * the view. The view and use case are public fields filled in after construction by the members
 * injector. Each read of them here throws an uninitialized-property exception while the field is
 * still null. loadProcessInfo must therefore run only after injection. onDestroy runs the base
 * hook and then unsubscribes the use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.domain.usecase.ApproveProcessInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * 提供用户查看 BIM 审批工作流程的页面功能和逻辑。
 */

public final class ApproveProcessPresenter extends BasePresenter {

    public ApproveProcessView view;

    public ApproveProcessInfoUseCase useCase;

    /**
     * The callbacks below reach the view through this getter rather than the field, so they also
     * throw if the view was never set.
     */
    public final ApproveProcessView getView() {
        ApproveProcessView mView = this.view;
        if (mView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        }
        return mView;
    }

    public final void loadProcessInfo(String ecId, String taskId) {
        ApproveProcessView mView = this.view;
        if (mView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        }
        // Loading is shown before the request starts; onNext and logDebug both hide it.
        mView.showLoading();
        ApproveProcessInfoUseCase mUseCase = this.useCase;
        if (mUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getApproveProcessInfoUC");
        }
        // The ids are set on the use case and the request is started in one chain. onNext handles
        // the success result; logDebug handles the failure message.
        mUseCase.setIds(ecId, taskId).execute(new ErrorSubscriber<ApproveProcessInfoDTO>() {
            @Override
            public void onNext(ApproveProcessInfoDTO approveProcessInfoDTO) {
                super.onNext(approveProcessInfoDTO);
                getView().hideLoading();
                getView().showProcessInfo(approveProcessInfoDTO);
            }

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                // The debug message is shown in the state view after loading is hidden.
                getView().hideLoading();
                getView().showError(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base hook runs first; in BasePresenter it has an empty body.
        super.onDestroy();
        ApproveProcessInfoUseCase mUseCase = this.useCase;
        if (mUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getApproveProcessInfoUC");
        }
        mUseCase.unsubscribe();
    }
}
