/*
 * Turns an approval-detail result into exactly one callback per event. A complete record goes to
 * success, while an incomplete record or the error text from logDebug goes to error.
 * ApprovePresenter.getApproveDetail supplies the caller's callbacks, with error first.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ApproveDetailSubscriber extends ErrorSubscriber<ApproveDetailWrapperDTO> {

    final Function1<? super String, Unit> error;
    final Function1<? super ApproveDetailWrapperDTO, Unit> success;

    ApproveDetailSubscriber(Function1<? super String, Unit> error
            , Function1<? super ApproveDetailWrapperDTO, Unit> success) {
        this.error = error;
        this.success = success;
    }

    @Override
    public void logDebug(String e) {
        super.logDebug(e);
        error.invoke(e);
    }

    @Override
    public void onNext(ApproveDetailWrapperDTO dto) {
        super.onNext(dto);
        // A record counts as complete only when prsInfo and myOpt are non-null and the project
        // title is non-empty. Anything else, including a null record, reports the
        // content_empty_or_deleted string resource.
        if (dto == null || dto.getPrsInfo() == null
                || dto.getMyOpt() == null || dto.getPrjTitle() == null || dto.getPrjTitle().isEmpty()) {
            error.invoke(AppUtils.getResourceString(R.string.content_empty_or_deleted));
        } else {
            success.invoke(dto);
        }
    }

}
