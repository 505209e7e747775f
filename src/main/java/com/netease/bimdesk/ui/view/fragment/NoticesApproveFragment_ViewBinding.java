/*
 * Finds the recycler view, the pull-to-refresh layout and the load-state view in the fragment's
 * inflated layout and writes them into its fields, then sets them back to null in unbind. Each
 * lookup throws an exception naming the field if the id is missing or the view has a different
 * type.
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

public class NoticesApproveFragment_ViewBinding<T extends NoticesApproveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticesApproveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The recycler_view id must inflate to a LoadMoreRecyclerView, because a plain RecyclerView
    // fails this type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mBimLoadStateView = null;
    this.target = null;
  }
}
