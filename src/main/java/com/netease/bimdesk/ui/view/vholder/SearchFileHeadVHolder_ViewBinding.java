/*
 * Binds and releases the name text and the top spacer of a SearchFileHeadVHolder. mTop is looked
 * up with findRequiredView, which checks only that the id exists, because the holder types it as a
 * plain View. unbind nulls both fields and then target, and a repeated call throws
 * IllegalStateException.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchFileHeadVHolder_ViewBinding<T extends SearchFileHeadVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchFileHeadVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mFileName = Utils.findRequiredViewAsType(source, R.id.res_name_tv, "field 'mFileName'", TextView.class);
        target.mTop = Utils.findRequiredView(source, com.netease.bimdesk.R.id.view_top, "field 'mTop'");
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFileName = null;
        target.mTop = null;

        this.target = null;
    }
}
