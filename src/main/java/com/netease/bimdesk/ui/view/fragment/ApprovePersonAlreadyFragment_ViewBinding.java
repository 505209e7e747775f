/*
 * Fills an ApprovePersonAlreadyFragment's recycler view, pull-to-refresh and load-state fields
 * from the inflated root by id, and nulls them again on unbind. The fragment gets this binding
 * from ButterKnife.bind in onCreateView.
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

public class ApprovePersonAlreadyFragment_ViewBinding<T extends ApprovePersonAlreadyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApprovePersonAlreadyFragment_ViewBinding(T target, View source) {
    this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view
        // type does not match.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mBimLoadStateView = null;

    this.target = null;
  }
}
