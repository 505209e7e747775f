/*
 * Fills the update dialog's four view fields from a source view and nulls them on unbind. Every
 * lookup is required and typed, so a missing id or a view of another class fails when the binding
 * is built. unbind clears the fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class AppUpdateDialog_ViewBinding<T extends AppUpdateDialog> implements Unbinder {
    protected T target;

    @UiThread
    public AppUpdateDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mBtnUpdate = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.btn_update, "field 'mBtnUpdate'", Button.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnUpdate = null;
        target.mIvClose = null;

        this.target = null;
    }
}
