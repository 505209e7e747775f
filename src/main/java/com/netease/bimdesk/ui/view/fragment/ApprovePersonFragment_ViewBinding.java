/*
 * Fills the seven view fields of ApprovePersonFragment from an inflated layout and clears them
 * again. The constructor looks up each view by its id and expected type. unbind sets every field
 * back to null and drops the target, so a second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ApprovePersonFragment_ViewBinding<T extends ApprovePersonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApprovePersonFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type to exist in source. The quoted field
        // name is used in the error message when it does not.
        target.mCardPending = Utils.findRequiredViewAsType(source, R.id.ll_card_pending, "field 'mCardPending'", LinearLayout.class);
        target.mCardAlready = Utils.findRequiredViewAsType(source, R.id.ll_card_already, "field 'mCardAlready'", LinearLayout.class);
        target.mTitlePending = Utils.findRequiredViewAsType(source, R.id.rl_title_pending, "field 'mTitlePending'", RelativeLayout.class);
        target.mTitleAlready = Utils.findRequiredViewAsType(source, R.id.rl_title_already, "field 'mTitleAlready'", RelativeLayout.class);
        target.mPendingNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_num, "field 'mPendingNum'", TextView.class);
        target.mAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'mAlreadyNum'", TextView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and this treats that as an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mCardPending = null;
        target.mCardAlready = null;
        target.mTitlePending = null;
        target.mTitleAlready = null;
        target.mPendingNum = null;
        target.mAlreadyNum = null;
        target.mLayoutRoot = null;
        this.target = null;
    }
}
