/*
 * Binds the three list views of an AttachFileActivity to its fields and releases them again. The
 * constructor looks each view up by id under the given root view and throws if a view is absent or
 * not of the expected type. unbind nulls those fields and drops the target, so it can run only
 * once per binding.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class AttachFileActivity_ViewBinding<T extends AttachFileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttachFileActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBimLoadStateView = null;
    target.mPullToRefresh = null;

    this.target = null;
  }
}
