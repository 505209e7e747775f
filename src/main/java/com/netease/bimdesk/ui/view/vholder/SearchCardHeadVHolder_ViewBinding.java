/*
 * Binds and releases the single name view of a SearchCardHeadVHolder. The constructor fills
 * mFileName from source by id and throws if the view is missing or is not a TextView. unbind nulls
 * the field and then target, and a second call throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchCardHeadVHolder_ViewBinding<T extends SearchCardHeadVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCardHeadVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mFileName = Utils.findRequiredViewAsType(source, R.id.res_name_tv, "field 'mFileName'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFileName = null;

        this.target = null;
    }
}
