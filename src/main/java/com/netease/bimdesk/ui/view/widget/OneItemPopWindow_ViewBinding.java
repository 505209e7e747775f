/*
 * Assigns and clears OneItemPopWindow's three bound view fields, found by id in the inflated popup
 * layout.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class OneItemPopWindow_ViewBinding<T extends OneItemPopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public OneItemPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a mismatched view type throws from these lookups during
        // ButterKnife.bind, before initView sets any listener or text.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mTvItem = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_item, "field 'mTvItem'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a repeated unbind, since the first call already released target and its view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mTvItem = null;
        target.mTvCancel = null;

        this.target = null;
    }
}
