package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import d.c.a.b_2;
import d.f_2;

/**
 * Sends complete approval details to success and everything else to error.
 */
public final class ApproveDetailSubscriber extends ErrorSubscriber<ApproveDetailWrapperDTO> {

    final b_2<? super String, f_2> error;
    final b_2<? super ApproveDetailWrapperDTO, f_2> success;

    ApproveDetailSubscriber(b_2<? super String, f_2> error
            , b_2<? super ApproveDetailWrapperDTO, f_2> success) {
        this.error = error;
        this.success = success;
    }

    @Override
    public void logDebug(String e) {
        super.logDebug(e);
        error.a(e);
    }

    @Override
    public void a(ApproveDetailWrapperDTO dto) {
        super.a(dto);
        // A missing prsInfo or myOpt, or a null or empty prjTitle, is treated as empty or deleted
        // content.
        if (dto == null || dto.getPrsInfo() == null
                || dto.getMyOpt() == null || dto.getPrjTitle() == null || dto.getPrjTitle().isEmpty()) {
            error.a(AppUtils.getResourceString(R.string.content_empty_or_deleted));
        } else {
            success.a(dto);
        }
    }

}
