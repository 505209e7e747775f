/*
 * Loads a QR code bitmap for an invite code and hands it to the activity, showing a loading state
 * while the use case runs. The public activity and use-case fields are set by
 * InviteMemberPresenterMembersInjector, and onDestroy unsubscribes the use case when the presenter
 * is torn down.
 */
package com.netease.bimdesk.ui.presenter;

import android.graphics.Bitmap;

import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.QrCodeUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;

public final class InviteMemberPresenter extends BasePresenter
{
    public InviteMemberActivity activity;
    public QrCodeUseCase qrCodeUseCase;

    public final InviteMemberActivity getActivity()
    {
        return this.activity;
    }

    public final void loadQrCode(String inviteCode, int width)
    {
        this.activity.showLoading();
        // Parameters are set and the request started in one chained call, with width passed
        // through as given.
        this.qrCodeUseCase.setParams(inviteCode, width).execute(new ErrorSubscriber<Bitmap>() {
            @Override
            public void onNext(Bitmap t) {
                super.onNext(t);
                // The bitmap is shown before loading is hidden.
                InviteMemberPresenter.this.getActivity().showCode(t);
                InviteMemberPresenter.this.getActivity().hideLoading();
            }

            @Override
            public void logErrorCode(int errorCode, String message) {
                super.logErrorCode(errorCode, message);
                // Errors with a code only hide loading here, and the code and message go to the
                // base logErrorCode.
                InviteMemberPresenter.this.getActivity().hideLoading();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.qrCodeUseCase.unsubscribe();
    }
}
