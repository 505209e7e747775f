/*
 * Loads one approval's detail into an ApproveDetailView. loadApproveDetail switches the view
 * through its error and empty states, passes the view's approve id and type to the use case, and
 * on a result shows the person info and then the initial view. Both public fields are written from
 * outside, by SignRequestNoticePresenterMembersInjector. Every read goes through a null check that
 * throws Kotlin's uninitialized-property exception with the names given there.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;

import kotlin.jvm.internal.Intrinsics;

public final class SignRequestNoticePresenter {
    public ApproveDetailView noticeView;
    public ApproveDetailUseCase approveDetailUseCase;

    /**
     * Callbacks go through this getter, so they read the field when the result arrives, not when
     * the request was started.
     */
    public final ApproveDetailView getNoticeView() {
        ApproveDetailView view = this.noticeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSignRequestNoticeView");
        }

        return view;
    }

    public final void loadApproveDetail() {
        ApproveDetailView view = this.noticeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSignRequestNoticeView");
        }

        view.showErrorView();
        view = this.noticeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSignRequestNoticeView");
        }

        // The empty view is the last state set before the request starts.
        view.showEmptyView();
        ApproveDetailUseCase useCase = this.approveDetailUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetApproveDetail");
        }

        ApproveDetailView paramView = this.noticeView;
        if (paramView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSignRequestNoticeView");
        }

        String approveId = paramView.getApproveId();
        paramView = this.noticeView;
        if (paramView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSignRequestNoticeView");
        }

        // Both parameters are read from the view at call time and must be set before execute.
        useCase.setParams(approveId, paramView.getApproveType());
        useCase = this.approveDetailUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetApproveDetail");
        }

        useCase.execute(new ErrorSubscriber<ApproveDetailWrapperDTO>() {
            @Override
            public void onNext(ApproveDetailWrapperDTO result) {
                super.onNext(result);
                // A null result still reaches showApproveDetail, as null.
                SignRequestNoticePresenter.this.getNoticeView().showApproveDetail(result != null?result.getPrsInfo():null);
                SignRequestNoticePresenter.this.getNoticeView().showInitialView();
            }

            @Override
            public void logDebug(String err) {
                super.logDebug(err);
                // A null message skips both calls, so showInitialView is not reached on that path.
                if (err != null) {
                    SignRequestNoticePresenter.this.getNoticeView().showToast(err);
                    SignRequestNoticePresenter.this.getNoticeView().showInitialView();
                }

            }
        });
    }
}
