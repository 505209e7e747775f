package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

/**
 * Binds the four role-selection views of ModifyProjectRoleActivity; unbind nulls them again so the
 * activity keeps no view references after teardown.
 */
public class ModifyProjectRoleActivity_ViewBinding<T extends ModifyProjectRoleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyProjectRoleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdminItem = Utils.findRequiredViewAsType(source, R.id.rl_admin_item, "field 'mAdminItem'", RelativeLayout.class);
    target.mNormalItem = Utils.findRequiredViewAsType(source, R.id.rl_normal_item, "field 'mNormalItem'", RelativeLayout.class);
    target.mAdminStatus = Utils.findRequiredViewAsType(source, R.id.iv_admin_select, "field 'mAdminStatus'", ImageView.class);
    target.mNormalStatus = Utils.findRequiredViewAsType(source, R.id.iv_normal_select, "field 'mNormalStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding may happen only once: target is nulled just below, so a second call throws here
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdminItem = null;
    target.mNormalItem = null;
    target.mAdminStatus = null;
    target.mNormalStatus = null;
  }
}
