/*
 * Binds QrScanErroActivity's rescan button field to its layout view, which must exist with that
 * type, and unbind nulls it; calling unbind twice throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class QrScanErroActivity_ViewBinding<T extends QrScanErroActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QrScanErroActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRescan = Utils.findRequiredViewAsType(source, R.id.tv_rescan_btn, "field 'mRescan'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRescan = null;

        // Nulling target is what makes a repeated unbind fail the guard.
        this.target = null;
    }
}
