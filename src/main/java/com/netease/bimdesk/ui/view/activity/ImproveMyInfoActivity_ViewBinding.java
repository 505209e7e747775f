/*
 * Connects the activity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor looks up each of the sixteen fields with a required,
 * type-checked lookup, so a missing id or a view of the wrong class fails when binding and the
 * error names the field. unbind sets every field and the stored target to null, and a second
 * unbind throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimVideoView;

/**
 * Generic in the target type so that a subclass of the activity can be bound with the same field
 * assignments.
 */
public class ImproveMyInfoActivity_ViewBinding<T extends ImproveMyInfoActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ImproveMyInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each field's view id and class here must match the @BindView annotation on that activity
    // field, or the lookup throws.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", BimVideoView.class);
    target.mUserNameTip = Utils.findRequiredViewAsType(source, R.id.user_name_tip, "field 'mUserNameTip'", TextView.class);
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
    target.mClearUsernameBtn = Utils.findRequiredViewAsType(source, R.id.clear_username_btn, "field 'mClearUsernameBtn'", ImageButton.class);
    target.mInputUsernameContainer = Utils.findRequiredViewAsType(source, R.id.input_username_container, "field 'mInputUsernameContainer'", RelativeLayout.class);
    target.mInputCompanyTip = Utils.findRequiredViewAsType(source, R.id.input_company_tip, "field 'mInputCompanyTip'", TextView.class);
    target.mEdtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'mEdtCompany'", EditText.class);
    target.mClearCompanyBtn = Utils.findRequiredViewAsType(source, R.id.clear_company_btn, "field 'mClearCompanyBtn'", ImageButton.class);
    target.mInputCompanyContainer = Utils.findRequiredViewAsType(source, R.id.input_company_container, "field 'mInputCompanyContainer'", RelativeLayout.class);
    target.mInputJobTip = Utils.findRequiredViewAsType(source, R.id.input_job_tip, "field 'mInputJobTip'", TextView.class);
    target.mEdtJob = Utils.findRequiredViewAsType(source, R.id.edt_job, "field 'mEdtJob'", EditText.class);
    target.mClearJobBtn = Utils.findRequiredViewAsType(source, R.id.clear_job_btn, "field 'mClearJobBtn'", ImageButton.class);
    target.mInputJobContainer = Utils.findRequiredViewAsType(source, R.id.input_job_container, "field 'mInputJobContainer'", RelativeLayout.class);
    target.mLeftBtnWithArrow = Utils.findRequiredViewAsType(source, R.id.left_btn_with_arrow, "field 'mLeftBtnWithArrow'", TextView.class);
    target.mCenterTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title_tv, "field 'mCenterTitleTv'", TextView.class);
    target.mBtnEnterHome = Utils.findRequiredViewAsType(source, R.id.btn_enter_home, "field 'mBtnEnterHome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;
    target.mUserNameTip = null;
    target.mEdtUserName = null;
    target.mClearUsernameBtn = null;
    target.mInputUsernameContainer = null;
    target.mInputCompanyTip = null;
    target.mEdtCompany = null;
    target.mClearCompanyBtn = null;
    target.mInputCompanyContainer = null;
    target.mInputJobTip = null;
    target.mEdtJob = null;
    target.mClearJobBtn = null;
    target.mInputJobContainer = null;
    target.mLeftBtnWithArrow = null;
    target.mCenterTitleTv = null;
    target.mBtnEnterHome = null;

    // Clearing the target last makes any later unbind hit the exception above.
    this.target = null;
  }
}
