/*
 * Binds the edit field, clear icon and root view of UserNameEditActivity into its fields,
 * resolving ids through the same two R classes its @BindView annotations use.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class UserNameEditActivity_ViewBinding<T extends UserNameEditActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws when the id is missing. The edit field and the icon must also have the
     * stated type, while the root view is taken as any View.
     */
    @UiThread
    public UserNameEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mEditView = Utils.findRequiredViewAsType(source, R.id.count_edit_view, "field 'mEditView'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    }

    /**
     * Nulls the fields and the target, so a second unbind throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditView = null;
        target.mIvClear = null;
        target.mRootView = null;

        this.target = null;
    }
}
