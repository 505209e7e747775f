/*
 * Fills and clears the recycler view, pull-to-refresh and load-state fields of
 * ApprovePersonPendingFragment. The constructor finds each view in source by id and required type.
 * unbind nulls all three fields and the target, and throws IllegalStateException if it is called
 * again.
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

public class ApprovePersonPendingFragment_ViewBinding<T extends ApprovePersonPendingFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApprovePersonPendingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails when the view is absent or of another type, and the error message
        // names the quoted field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mPullToRefresh = null;
        target.mBimLoadStateView = null;
        this.target = null;
    }
}
