/*
 * Fills the menu's three view fields from a source view and clears them on unbind. Each lookup is
 * required, so a layout without one of the ids fails at bind time instead of leaving a null field.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class AddRoleContainAdminConfirmMenu_ViewBinding<T extends AddRoleContainAdminConfirmMenu> implements Unbinder {
    protected T target;

    @UiThread
    public AddRoleContainAdminConfirmMenu_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvSetting'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, com.chuangji.bimdesktop.R.id.root_view, "field 'mRootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // After the first unbind the target is null, so a second call throws; each binding can be
        // unbound only once.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSetting = null;
        target.mTvCancel = null;
        target.mRootView = null;

        this.target = null;
    }
}
