/*
 * Fills the mCategoryTab and mContentContainer fields of ProjectDetailHomeActivity with required
 * views of their declared types, found in the given source view. unbind nulls both fields and the
 * stored target, so a second unbind throws an IllegalStateException.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.ViewTabs;

public class ProjectDetailHomeActivity_ViewBinding<T extends ProjectDetailHomeActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public ProjectDetailHomeActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mCategoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'mCategoryTab'", ViewTabs.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.content_container, "field 'mContentContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mCategoryTab = null;
        target.mContentContainer = null;
        this.target = null;
    }
}
