/*
 * Fills the five view fields of PrjMemberActivity from the given source view and clears them again
 * on unbind. The constructor looks up each id as a required view and assigns it straight to the
 * target's package-private fields. ButterKnife's Utils fails if a required view is missing or has
 * the wrong type. unbind nulls every field and the stored target, so a second call throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

public class PrjMemberActivity_ViewBinding<T extends PrjMemberActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public PrjMemberActivity_ViewBinding(T target, View source) {
        this.target = target;
        // root_view is taken as a plain View with no type check, while the other four views are
        // cast to their field types.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.followers_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtnInvite = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.btn_invite, "field 'mBtnInvite'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRootView = null;
        target.mRecyclerView = null;
        target.mBtnInvite = null;
        target.mTvTip = null;
        target.mBimLoadStateView = null;
        this.target = null;
    }
}
