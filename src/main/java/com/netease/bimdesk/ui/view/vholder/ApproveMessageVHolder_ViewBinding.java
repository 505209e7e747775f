/*
 * Connects the six views of an approval-message row to the fields of an ApproveMessageVHolder, and
 * later releases them. The constructor looks up each view by id under the given root and stores it
 * in the holder. unbind clears those fields and this binding's own target, so it can run only once
 * per construction.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class ApproveMessageVHolder_ViewBinding<T extends ApproveMessageVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApproveMessageVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view has another class, it
    // throws, and the quoted field name appears in the message. A layout missing any of these
    // views therefore fails when the binding is built, not when the view is first used.
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitile'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_tip, "field 'mTip'", ImageView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitile = null;
    target.mStatus = null;
    target.mTip = null;
    target.mUserAvator = null;
    target.mOperate = null;
    target.mUserName = null;

    this.target = null;
  }
}
