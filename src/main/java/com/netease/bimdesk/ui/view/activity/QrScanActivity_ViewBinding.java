/*
 * Binds QrScanActivity's three view fields to their layout views by id and type, and unbind clears
 * them again. A second unbind throws because target is already null.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.zxing.client.android.AutoScannerView;
import com.netease.bimdesk.R;

public class QrScanActivity_ViewBinding<T extends QrScanActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QrScanActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so it fails instead of leaving the field null when the id or
        // the view type does not match.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
        target.autoScannerView = Utils.findRequiredViewAsType(source, R.id.autoscanner_view, "field 'autoScannerView'", AutoScannerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_scan_back, "field 'mBack'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.surfaceView = null;
        target.autoScannerView = null;
        target.mBack = null;

        // Clearing target is what makes the guard above reject a repeated unbind.
        this.target = null;
    }
}
