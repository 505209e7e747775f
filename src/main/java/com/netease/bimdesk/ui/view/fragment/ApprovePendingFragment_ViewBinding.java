/*
 * Attaches an ApprovePendingFragment's three view fields to views found by id in its inflated
 * root. unbind sets them back to null. The fragment's onCreateView reaches this through
 * ButterKnife.bind and keeps the returned Unbinder.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ApprovePendingFragment_ViewBinding<T extends ApprovePendingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApprovePendingFragment_ViewBinding(T target, View source) {
    this.target = target;
        // Each lookup throws if the id is missing or the view is of the wrong type, and the
        // message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mBimLoadStateView = null;

    this.target = null;
  }
}
