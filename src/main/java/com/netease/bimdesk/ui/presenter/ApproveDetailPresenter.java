/*
 * Drives an approval detail screen: loadDetail fetches one approval by id and type and renders
 * either its wrapper or a fallback title from a string resource, while submitApprove and
 * revokeApprove send a decision or a revocation and report the Boolean outcome with fixed texts.
 * The view and the three use cases are package-private fields that a members injector assigns, so
 * they are null until injection and every method here requires it first. Each action follows the
 * same order: set the use case's parameters, then execute with an ErrorSubscriber built on the
 * view, whose overridden logDebug and onNext drive the view. onStart and onDestroy both
 * unsubscribe all three use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;
import com.netease.bimdesk.util.AppUtils;

public class ApproveDetailPresenter extends BasePresenter {

    ApproveDetailWrapperView view;
    ApproveDetailUseCase approveDetailUseCase;
    /**
     * The submit path runs through a field of type UpdateProjectInfoUseCase; its setArguments
     * receives the five values passed to submitApprove, unchanged.
     */
    UpdateProjectInfoUseCase approveSubmitUseCase;
    ApproveRevokeUseCase approveRevokeUseCase;

    public void loadDetail(Boolean showInitialView, String approveId, String approveType) {
        // showInitialView is a boxed Boolean, so a null argument throws NullPointerException on
        // unboxing here; hideInitialView is called only when it is true.
        if (showInitialView) {
            view.hideInitialView();
        }
        // setParams must come before execute so that the run uses this call's id and type.
        approveDetailUseCase.setParams(approveId, approveType);
        approveDetailUseCase.execute(new ErrorSubscriber<ApproveDetailWrapperDTO>(view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showLoadingState();
                view.showToast(msg);
            }

            @Override
            public void onNext(ApproveDetailWrapperDTO approveDetailWrapperDTO) {
                super.onNext(approveDetailWrapperDTO);
                view.showLoadingState();
                // A null DTO does not reach showApproveWrapper; the title shows the string
                // resource looked up through AppUtils instead.
                if (approveDetailWrapperDTO != null) {
                    view.showApproveWrapper(approveDetailWrapperDTO);
                } else {
                    view.showApproveTitle(AppUtils.getResourceString(R.string.content_empty_or_deleted));
                }
            }
        });
    }

    /**
     * Clears the subscriptions of all three use cases, exactly as onDestroy does, and does not
     * call super.
     */
    @Override
    public void onStart() {
        approveDetailUseCase.unsubscribe();
        approveSubmitUseCase.unsubscribe();
        approveRevokeUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        approveDetailUseCase.unsubscribe();
        approveSubmitUseCase.unsubscribe();
        approveRevokeUseCase.unsubscribe();

    }

    public void submitApprove(String approveId, String deptId, String approveCode, Boolean approveResult, String approveOpinion) {
        view.showErrorView();
        approveSubmitUseCase.setArguments(approveId, deptId, approveCode, approveResult, approveOpinion);
        approveSubmitUseCase.execute(new ErrorSubscriber<Boolean>(view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showToast(msg);
                view.showError("提交失败");
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                view.showLoadingState();
                // result is unboxed, so a null Boolean here would throw; true shows the success
                // text and hides the approval list, false shows the same failure text that
                // logDebug shows.
                if (result) {
                    view.showError("提交成功");
                    view.hideApproveList();
                } else {
                    view.showError("提交失败");
                }
            }
        });
    }

    /**
     * Same flow as submitApprove but with the revoke use case, the parameters approveId and
     * projectId, and its own success and failure texts.
     */
    public void revokeApprove(String approveId, String projectId) {
        view.showErrorView();
        approveRevokeUseCase.setParams(approveId, projectId);
        approveRevokeUseCase.execute(new ErrorSubscriber<Boolean>(view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showToast(msg);
                view.showError("撤回失败");
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                view.showLoadingState();
                if (result) {
                    view.showError("撤回成功");
                    view.hideApproveList();
                } else {
                    view.showError("撤回失败");
                }
            }
        });
    }


}
