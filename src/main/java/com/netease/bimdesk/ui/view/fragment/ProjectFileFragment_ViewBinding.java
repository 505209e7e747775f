/*
 * ButterKnife binding for ProjectFileFragment. The constructor finds the pull-to-refresh
 * container, the file list and the load state view in the inflated root and stores them in the
 * fragment, which uses them in initView right after binding. unbind clears those fields and the
 * target.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ProjectFileFragment_ViewBinding<T extends ProjectFileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectFileFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.file_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.mBimLoadStateView = null;

    this.target = null;
  }
}
