/*
 * Connects OptionsPickerPopWindow's six @BindView fields to views in its inflated layout and
 * releases them again on unbind.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class OptionsPickerPopWindow_ViewBinding<T extends OptionsPickerPopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public OptionsPickerPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent. A layout without these views therefore stops
        // construction here, before initPicker uses mOptionspicker.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mFaceView = Utils.findRequiredView(source, com.netease.bimdesk.R.id.face_view, "field 'mFaceView'");
        // The typed lookups also check the view class and throw on a mismatch, so the TextView and
        // LinearLayout fields never receive a view of the wrong kind.
        target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvFinish = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // initPicker later hands this container to WheelOptions, so it must be present when the
        // constructor continues.
        target.mOptionspicker = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.optionspicker, "field 'mOptionspicker'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mFaceView = null;
        target.mTvCancel = null;
        target.mTvFinish = null;
        target.mTvTitle = null;
        // After these fields are nulled, the popup's own methods that touch them, such as
        // setTitle, would hit null.
        target.mOptionspicker = null;

        this.target = null;
    }
}
