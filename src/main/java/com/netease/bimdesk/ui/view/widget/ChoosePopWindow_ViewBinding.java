/*
 * Fills ChoosePopWindow's two view fields from a source view and nulls them on unbind. Binding
 * fails if either id is missing from the layout. A second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class ChoosePopWindow_ViewBinding<T extends ChoosePopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public ChoosePopWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mButton = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.btn_confirm, "field 'mButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mButton = null;

        this.target = null;
    }
}
