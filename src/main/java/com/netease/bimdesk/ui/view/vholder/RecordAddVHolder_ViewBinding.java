/*
 * Connects RecordAddVHolder's four view fields to views inside a row, and clears them again. The
 * constructor looks up each id in source with findRequiredViewAsType, which throws
 * IllegalStateException if the view is missing or has another type, so a layout lacking any of
 * these ids fails at construction. unbind() nulls the same fields and the stored target, and a
 * second call throws because target is already null.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class RecordAddVHolder_ViewBinding<T extends RecordAddVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RecordAddVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserName = null;
        target.mOperate = null;
        target.mUserAvator = null;
        target.mDate = null;

        this.target = null;
    }
}
