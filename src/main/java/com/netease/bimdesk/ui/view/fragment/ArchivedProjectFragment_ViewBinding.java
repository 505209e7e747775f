/*
 * Fills and clears the three view fields of ArchivedProjectFragment. The constructor finds the
 * recycler, pull-to-refresh and load-state views in source by id and required type. unbind nulls
 * them and the target, so a second unbind throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ArchivedProjectFragment_ViewBinding<T extends ArchivedProjectFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ArchivedProjectFragment_ViewBinding(T target, View source) {
        this.target = target;


        // Each lookup fails if the view is missing or of another type, and the quoted field name
        // appears in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_archivedproject, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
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
