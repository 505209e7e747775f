/*
 * Fills the four view fields of a CordovaAppActivity from its root view and clears them in
 * unbind(). The title bar is bound as a plain View, and the other three are cast to ViewGroup or
 * ProgressBar, so a layout view of a different type fails during binding. Calling unbind() a
 * second time throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class CordovaAppActivity_ViewBinding<T extends CordovaAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CordovaAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mVgWebRoot = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'mVgWebRoot'", ViewGroup.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mVTitleBar'");
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mPbLoading'", ProgressBar.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mWebContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This fires on a repeat unbind(), because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVgWebRoot = null;
    target.mVTitleBar = null;
    target.mPbLoading = null;
    target.mWebContainer = null;

    this.target = null;
  }
}
