/*
 * Fills HomeSelectorPopupWindow's mRecyclerView from the recycler_view child of a source view;
 * findRequiredViewAsType fails when that view is missing or of another type. unbind clears the
 * field and forgets the target.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class HomeSelectorPopupWindow_ViewBinding<T extends HomeSelectorPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public HomeSelectorPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
