/*
 * Copies the three views that OfficeOnlineActivity binds with ButterKnife out of a source view
 * into the activity's fields, and clears them again on unbind.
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

public class OfficeOnlineActivity_ViewBinding<T extends OfficeOnlineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfficeOnlineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses a required-view helper, so a layout missing one of these ids fails during
    // binding instead of leaving a null field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mVTitleBar'");
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mWebContainer'", ViewGroup.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVTitleBar = null;
    target.mWebContainer = null;
    target.mPbLoading = null;

    this.target = null;
  }
}
