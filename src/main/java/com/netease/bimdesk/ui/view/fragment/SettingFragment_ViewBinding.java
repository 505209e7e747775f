/*
 * Binds SettingFragment's ten view fields to their views by id, and clears them again. The
 * constructor resolves each field through Butterknife's required lookups, which throw
 * IllegalStateException when an id is missing from the layout or the view has the wrong type.
 * unbind nulls every field and drops the target reference. A second unbind throws, so each binding
 * may be released only once.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    target.mLogout = Utils.findRequiredViewAsType(source, R.id.bt_login_out, "field 'mLogout'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.bt_feedback, "field 'mFeedback'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.common_title_left_btn_with_arrow, "field 'mLeftBtn'", TextView.class);
    target.mSlideMenuTip = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.iv_slidemenu_tip, "field 'mSlideMenuTip'", ImageView.class);
    // mAbout is typed as a plain View, so it needs no type-checked lookup.
    target.mAbout = Utils.findRequiredView(source, R.id.rl_about, "field 'mAbout'");
    target.mCenterTitle = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.common_center_title_tv, "field 'mCenterTitle'", TextView.class);
    target.mMobileSwitch = Utils.findRequiredViewAsType(source, R.id.switch_mobile_net, "field 'mMobileSwitch'", SwitchCompat.class);
    target.mShowEaxmplePrjSwitch = Utils.findRequiredViewAsType(source, R.id.switch_show_example_prj, "field 'mShowEaxmplePrjSwitch'", SwitchCompat.class);
    target.mSwitchContainer = Utils.findRequiredViewAsType(source, R.id.rl_upload_4G, "field 'mSwitchContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind detectable, and this check rejects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mLogout = null;
    target.mFeedback = null;
    target.mLeftBtn = null;
    target.mSlideMenuTip = null;
    target.mAbout = null;
    target.mCenterTitle = null;
    target.mMobileSwitch = null;
    target.mShowEaxmplePrjSwitch = null;
    target.mSwitchContainer = null;

    // Dropping the reference lets the fragment be collected even if this binder is retained.
    this.target = null;
  }
}
