/*
 * Reduces a signature-info result to a Boolean for the caller of
 * ApprovePresenter.getSignatureInfo. success receives true when a SignatureInfoDTO arrives and
 * false when it is null, and error text from logDebug goes to error.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SignatureSubscriber extends ErrorSubscriber<SignatureInfoDTO> {

    final Function1<? super String, Unit> error;
    final Function1<? super Boolean, Unit> success;

    SignatureSubscriber(Function1<? super String, Unit> error, Function1<? super Boolean, Unit> success) {
        this.error = error;
        this.success = success;
    }

    @Override
    public void logDebug(String e) {
        super.logDebug(e);
        error.invoke(e);
    }

    @Override
    public void onNext(SignatureInfoDTO dto) {
        super.onNext(dto);
        success.invoke(dto != null);
    }

}
