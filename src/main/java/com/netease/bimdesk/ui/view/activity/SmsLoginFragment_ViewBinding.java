/*
 * Connects SmsLoginFragment's twelve view fields to the views with matching ids under a source
 * view, and later clears them. ButterKnife.bind(this, rootView) in the fragment reaches this
 * constructor with rootView as source. Each lookup throws if its id is missing or the view has the
 * wrong type, so the layout must contain all twelve. unbind nulls every field and then target, so
 * a second call throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.ClearEditText;

public class SmsLoginFragment_ViewBinding<T extends SmsLoginFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  protected T target;

  @UiThread
  public SmsLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when this view is missing or is not a
    // ClearEditText.
    target.mEtUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEtUserName'", ClearEditText.class);
    target.mEtVerifyCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEtVerifyCode'", ClearEditText.class);
    target.mBimLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bim_logo_iv, "field 'mBimLogo'", ImageView.class);
    target.mLogoContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.login_logo_container, "field 'mLogoContainer'", LinearLayout.class);
    target.mInputUsernameContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_username_container, "field 'mInputUsernameContainer'", TextInputLayout.class);
    target.mTvReSendSmsCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_resend_sms_code, "field 'mTvReSendSmsCode'", TextView.class);
    // Looked up as a plain View with no type check, like mDivideHorizon, matching the fragment's
    // field types.
    target.mFormContainer = butterknife.internal.Utils.findRequiredView(source, R.id.table_form_container, "field 'mFormContainer'");
    target.mTvGetVerifyCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", TextView.class);
    target.mBtnLogin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mErrorTipTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mErrorTipTv'", TextView.class);
    target.mTvLawTips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_law_tips, "field 'mTvLawTips'", TextView.class);
    target.mDivideHorizon = butterknife.internal.Utils.findRequiredView(source, R.id.divide_horizon, "field 'mDivideHorizon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once and does not silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtUserName = null;
    target.mEtVerifyCode = null;
    target.mBimLogo = null;
    target.mLogoContainer = null;
    target.mInputUsernameContainer = null;
    target.mTvReSendSmsCode = null;
    target.mFormContainer = null;
    target.mTvGetVerifyCode = null;
    target.mBtnLogin = null;
    target.mErrorTipTv = null;
    target.mTvLawTips = null;
    target.mDivideHorizon = null;

    // Cleared last, so that a repeat call reaches the check above.
    this.target = null;
  }
}
