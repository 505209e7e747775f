/*
 * Binds the three views that FileListActivity annotates, by finding each id in the root view and
 * casting it to the field's type. Construction fails if a view is missing or has another type.
 * unbind clears those fields and the target, and a second call throws IllegalStateException.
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

public class FileListActivity_ViewBinding<T extends FileListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FileListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The list id comes from the app's own R class, while the other two ids come from the
        // com.chuangji.bimdesktop R class, matching the field annotations.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The views are released before the target, so the activity keeps no references once
        // bindings are cleared.
        target.mRecyclerView = null;
        target.mBimLoadStateView = null;
        target.mPullToRefresh = null;

        this.target = null;
    }
}
