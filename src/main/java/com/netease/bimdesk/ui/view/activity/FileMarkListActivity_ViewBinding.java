/*
 * Binds the three views that FileMarkListActivity annotates, by finding each id in the root view
 * and casting it. Construction fails when a view is missing or has another type. unbind clears
 * those fields and the target, and throws IllegalStateException if called twice.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class FileMarkListActivity_ViewBinding<T extends FileMarkListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FileMarkListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
        // Here R is imported from com.chuangji.bimdesktop, so the list id is qualified with the
        // app's own R class instead.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.mark_list, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBimLoadStateView = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;

        this.target = null;
    }
}
