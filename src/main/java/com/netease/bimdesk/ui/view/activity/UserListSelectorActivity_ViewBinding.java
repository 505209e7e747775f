/*
 * Binds the three views of UserListSelectorActivity into its fields by id, and clears them again
 * on unbind.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.indexer.FastScrollRecyclerView;

public class UserListSelectorActivity_ViewBinding<T extends UserListSelectorActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, and
     * names the field in the message.
     */
    @UiThread
    public UserListSelectorActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRcvUsers = Utils.findRequiredViewAsType(source, R.id.rcv_at_reminders, "field 'mRcvUsers'", FastScrollRecyclerView.class);
        target.mVgPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mVgPtr'", PullToRefresh.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.v_state, "field 'mBimLoadStateView'", BimLoadStateView.class);
    }

    /**
     * Nulls the fields so the activity no longer holds the views; a second call throws because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRcvUsers = null;
        target.mVgPtr = null;
        target.mBimLoadStateView = null;

        this.target = null;
    }
}
