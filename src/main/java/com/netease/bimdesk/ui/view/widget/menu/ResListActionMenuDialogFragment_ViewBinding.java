/*
 * Fills the menu fragment's view fields from an inflated layout and clears them again under the
 * ButterKnife Unbinder contract. The constructor looks up each id under source and assigns the
 * matching field. unbind nulls every field and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.netease.bimdesk.ui.view.widget.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.FileIconView;

public class ResListActionMenuDialogFragment_ViewBinding<T extends ResListActionMenuDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResListActionMenuDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'mTvResName'", TextView.class);
    target.mIvResIcon = Utils.findRequiredViewAsType(source, R.id.iv_res_icon, "field 'mIvResIcon'", FileIconView.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_action_permission, "field 'mTvPermission'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_action_share, "field 'mTvShare'", TextView.class);
    target.mTvRename = Utils.findRequiredViewAsType(source, R.id.tv_action_rename, "field 'mTvRename'", TextView.class);
    target.mTvMove = Utils.findRequiredViewAsType(source, R.id.tv_action_move, "field 'mTvMove'", TextView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_action_copy, "field 'mTvCopy'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_action_info, "field 'mTvInfo'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_action_delete, "field 'mTvDelete'", TextView.class);
    // The root view only has to exist and is kept as a plain View.
    target.mRootView = Utils.findRequiredView(source, com.chuangji.bimdesktop.R.id.root_view, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvResName = null;
    target.mIvResIcon = null;
    target.mTvPermission = null;
    target.mTvCancel = null;
    target.mTvShare = null;
    target.mTvRename = null;
    target.mTvMove = null;
    target.mTvCopy = null;
    target.mTvInfo = null;
    target.mTvDelete = null;
    target.mRootView = null;

    // Clearing target last marks this binding as used, which the guard above checks.
    this.target = null;
  }
}
