package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import d.c.a.b_2;
import d.f_2;

/**
 * Reports only whether signature info exists; the DTO itself is never passed on.
 */
public final class SignatureSubscriber extends ErrorSubscriber<SignatureInfoDTO> {

    final b_2<? super String, f_2> error;
    final b_2<? super Boolean, f_2> success;

    SignatureSubscriber(b_2<? super String, f_2> error, b_2<? super Boolean, f_2> success) {
        this.error = error;
        this.success = success;
    }

    @Override
    public void logDebug(String e) {
        super.logDebug(e);
        // Every logDebug message is also sent to the error callback.
        error.a(e);
    }

    @Override
    public void a(SignatureInfoDTO dto) {
        super.a(dto);
        success.a(dto != null);
    }

}
