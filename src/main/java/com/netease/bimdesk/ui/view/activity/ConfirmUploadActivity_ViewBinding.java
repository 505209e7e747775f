/*
 * Fills the three image fields of a ConfirmUploadActivity from its root view and clears them in
 * unbind(). A missing id or a wrong view type fails during binding. A second unbind() throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ConfirmUploadActivity_ViewBinding<T extends ConfirmUploadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmUploadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind(), so this guard rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvResult = null;
    target.mIvBack = null;
    target.mIvUpload = null;

    this.target = null;
  }
}
