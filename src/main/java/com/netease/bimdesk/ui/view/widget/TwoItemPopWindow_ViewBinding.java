/*
 * Fills four fields of the target with views from a popup layout: the root view and three text
 * views. unbind clears them again. The constructor looks up each view by id in the source and
 * fails if one is missing or has the wrong type. unbind may run only once for each binding.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class TwoItemPopWindow_ViewBinding<T extends TwoItemPopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public TwoItemPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mTvItem1 = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_item1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_item2, "field 'mTvItem2'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds the target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvCancel = null;

        this.target = null;
    }
}
