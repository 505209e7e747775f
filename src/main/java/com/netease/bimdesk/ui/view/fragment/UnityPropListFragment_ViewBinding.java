/*
 * Binds UnityPropListFragment's property list, close view and title by id, and clears them. The
 * required lookups throw when an id is missing from the layout or, for the typed fields, when the
 * view's class does not match. unbind nulls the three fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class UnityPropListFragment_ViewBinding<T extends UnityPropListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnityPropListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list must be a RecyclerView, since setupViews gives it a layout manager, an adapter and
    // item decorations.
    target.mRcvProps = Utils.findRequiredViewAsType(source, R.id.rcv_props, "field 'mRcvProps'", RecyclerView.class);
    // The close view is a plain View, since it only needs a click listener.
    target.mVClose = Utils.findRequiredView(source, R.id.iv_unity_prop_close, "field 'mVClose'");
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_prop_tile, "field 'mTvTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvProps = null;
    target.mVClose = null;
    target.mTvTile = null;

    this.target = null;
  }
}
