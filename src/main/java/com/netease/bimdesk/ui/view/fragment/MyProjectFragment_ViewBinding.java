/*
 * Looks up six views in the fragment's inflated layout and writes them straight into its
 * package-visible fields, then sets those fields back to null in unbind. The constructor runs on
 * the UI thread after inflation. Each lookup throws an exception naming the field if the id is
 * missing or the view has a different type, so the layout and the field types must agree.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class MyProjectFragment_ViewBinding<T extends MyProjectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyProjectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_myproject, "field 'mRecyclerView'", RecyclerView.class);
    // This lookup and the next use a fully qualified R class from another package rather than the
    // imported one, so that resource set must supply these ids.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mUploadList = Utils.findRequiredViewAsType(source, R.id.rl_upload_list, "field 'mUploadList'", RelativeLayout.class);
    target.mPickPhoto = Utils.findRequiredViewAsType(source, R.id.rl_pick_photo, "field 'mPickPhoto'", RelativeLayout.class);
    target.mUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_list, "field 'mUploadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mBimLoadStateView = null;
    target.mUploadList = null;
    target.mPickPhoto = null;
    target.mUploadTitle = null;
    // The target reference is dropped last, which leaves the binding spent and no longer holding
    // the fragment.
    this.target = null;
  }
}
