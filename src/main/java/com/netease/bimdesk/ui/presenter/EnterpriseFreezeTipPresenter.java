/*
 * Picks the project-freeze tip text and hands it to a callback. When there is no enterprise id,
 * the free-user string goes straight to success on the calling thread. Otherwise the enterprise
 * string is placed in a shared Ref.ObjectRef and the enterprise lookup runs, with
 * FreezeTipSubscriber formatting and delivering the tip.
 */
package com.netease.bimdesk.ui.presenter;

import android.content.Context;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EnterpriseFreezeTipPresenter extends BasePresenter {
    /**
     * Fetched once from the application component in the constructor; every showFreezeTip call
     * reuses this one instance.
     */
    private EnterpriseInfoUseCase enterpriseUseCase;

    public EnterpriseFreezeTipPresenter() {
        BimApplication application = BimApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) application, "BimApplication.getInstance()");
        EnterpriseInfoUseCase enpUs = application.getAppComponent().getEnterpriseInfoUseCase();
        Intrinsics.checkExpressionValueIsNotNull((Object) enpUs, "BimApplication.getInstan\u2026etEnterpriseInfoUseCase()");
        this.enterpriseUseCase = enpUs;
    }

    public final void showFreezeTip(Context cxt, String enterpriseId, Function1<? super String, Unit> success) {
        Intrinsics.checkParameterIsNotNull(cxt, "cxt");
        Intrinsics.checkParameterIsNotNull(success, "success");
        // A mutable holder, so the subscriber can later read and rewrite the same tip string the
        // presenter stored.
        Ref.ObjectRef<String> tipRef = new Ref.ObjectRef<String>();
        tipRef.element = cxt.getResources().getString(R.string.free_user_prj_freeze_tip);
        if (!StringUtils.isEmpty(enterpriseId)) {
            tipRef.element = cxt.getResources().getString(R.string.user_prj_freeze_tip);
            // Set on the use case before execute, which takes no id of its own.
            enterpriseUseCase.setEnterpriseId(enterpriseId);
            enterpriseUseCase.execute(new FreezeTipSubscriber(success, tipRef));
        } else {
            String tip = tipRef.element;
            Intrinsics.checkExpressionValueIsNotNull((Object) tip, "tip");
            success.invoke(tip);
        }
    }

}
