/*
 * Looks up the three views that ProjectMarkListFragment marks with @BindView by id in the inflated
 * root and stores them in its fields; a missing view or a wrong type fails at bind time. unbind
 * sets those fields back to null and drops the target.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.FixLoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ProjectMarkListFragment_ViewBinding<T extends ProjectMarkListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProjectMarkListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", FixLoadMoreRecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target at the end makes a second unbind call throw here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBimLoadStateView = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;

        this.target = null;
    }
}
