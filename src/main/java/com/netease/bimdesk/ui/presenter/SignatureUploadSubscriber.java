/*
 * Turns the outcome of a signature upload into a call to one of two callbacks. Error text from
 * logDebug goes to error, a non-null result from onNext goes to success, and a null result goes to
 * error with a fixed message.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureUploadSubscriber extends ErrorSubscriber<SignatureInfoDTO> {

    final Function1 error;
    final Function1 success;

    SignatureUploadSubscriber(Function1 error, Function1 success) {
        this.error = error;
        this.success = success;
    }

    @Override
    public void logDebug(String e) {

        // A null message throws here, before the parent logging or the error callback runs.
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.logDebug(e);
        error.invoke(e);
    }

    @Override
    public void onNext(SignatureInfoDTO signatureInfoDTO) {
        // Typed as Object because this variable later holds either the DTO or the message string.
        Object result = signatureInfoDTO;
        super.onNext(signatureInfoDTO);
        Function1 callback;
        // A missing result is reported to the error callback
        if (signatureInfoDTO == null) {
            callback = error;
            result = "提交签名失败";
        } else {
            callback = success;
        }

        callback.invoke(result);
    }
}
