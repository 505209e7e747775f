/*
 * Binds the five NoticeApproveVHolder view fields to views in a notice card and clears them in
 * unbind. Each lookup in the constructor is required and throws for a missing or wrongly typed
 * view. unbind nulls the fields and then the target, so a repeated unbind throws.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class NoticeApproveVHolder_ViewBinding<T extends NoticeApproveVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeApproveVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All five lookups must succeed before the holder's bindItem runs, since bindItem and
    // bindContent write to each field without null checks.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, so the call fails instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mProjectName = null;
    target.mOperate = null;
    target.mUserAvator = null;
    target.mDate = null;

    this.target = null;
  }
}
