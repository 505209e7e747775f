/*
 * Binds the root view, file list, load-state view and pull-to-refresh layout of a
 * ChooseFolderActivity to its fields, and clears them again. Lookups run under the given root view
 * and throw when a view is missing or has the wrong type, so the layout must contain all four ids.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ChooseFolderActivity_ViewBinding<T extends ChooseFolderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseFolderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.file_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mBimLoadStateView = null;
    target.mPullToRefresh = null;

    // Dropping the target makes any later unbind throw, so each binding is released exactly once.
    this.target = null;
  }
}
