/*
 * Connects ModifyRoleMenu's four @BindView fields to views inside the inflated layout and
 * disconnects them on unbind. ButterKnife.bind in ModifyRoleMenu.initView reaches this class by
 * its name.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ModifyRoleMenu_ViewBinding<T extends ModifyRoleMenu> implements Unbinder {
    protected T target;

    @UiThread
    public ModifyRoleMenu_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source by id and throws if the view is missing or has another type.
        // A layout without any of these ids therefore fails at bind time, not at first use.
        target.mTvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'mTvFolderName'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvSetting'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, com.chuangji.bimdesktop.R.id.root_view, "field 'mRootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFolderName = null;
        target.mTvSetting = null;
        target.mTvCancel = null;
        target.mRootView = null;

        // Clearing target last is what makes the check above fire on repeated calls.
        this.target = null;
    }
}
