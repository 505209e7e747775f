/*
 * Fills the seven view fields of a LoginFragment from its layout by id and clears them in unbind.
 * Each lookup is required, so a missing view or a view of the wrong type fails inside the
 * constructor. The target field, declared at the end of the class, marks the binding as live:
 * unbind sets it to null, so a second call throws.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.ClearEditText;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    @UiThread
    public LoginFragment_ViewBinding(T t, View view) {
        // The target is stored before the lookups, so it is already recorded if one of them
        // throws.
        this.target = t;
        t.mEtUserName = Utils.findRequiredViewAsType(view, R.id.edt_user_name, "field 'mEtUserName'", ClearEditText.class);
        t.mEtUserPassword = Utils.findRequiredViewAsType(view, R.id.edt_user_pasd, "field 'mEtUserPassword'", ClearEditText.class);
        t.mBtnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        t.mForgetPassTv = Utils.findRequiredViewAsType(view, R.id.forget_pass_tv, "field 'mForgetPassTv'", TextView.class);
        t.mBackTv = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mBackTv'", TextView.class);
        t.mErrorTipTv = Utils.findRequiredViewAsType(view, R.id.tv_error_tip, "field 'mErrorTipTv'", TextView.class);
        t.mFormContainer = Utils.findRequiredViewAsType(view, R.id.table_form_container, "field 'mFormContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran; a repeat call throws instead of clearing again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mEtUserName = null;
            t.mEtUserPassword = null;
            t.mBtnLogin = null;
            t.mForgetPassTv = null;
            t.mBackTv = null;
            t.mErrorTipTv = null;
            t.mFormContainer = null;
            // Cleared last, after all seven fields are nulled.
            this.target = null;
        }
    }

    /**
     * Null once unbind has run.
     */
    protected T target;
}
