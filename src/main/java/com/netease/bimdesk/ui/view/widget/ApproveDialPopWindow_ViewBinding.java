/*
 * Fills the dial pop-up's four view fields from a source view and clears them on unbind. mRootView
 * is looked up untyped as a plain View, while the three text fields are checked as TextView. Any
 * missing id fails at bind time. After unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class ApproveDialPopWindow_ViewBinding<T extends ApproveDialPopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public ApproveDialPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mTvUserInfo = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
        target.mTvMakePhoneCall = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_make_phone_call, "field 'mTvMakePhoneCall'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mTvUserInfo = null;
        target.mTvMakePhoneCall = null;
        target.mTvCancel = null;

        this.target = null;
    }
}
