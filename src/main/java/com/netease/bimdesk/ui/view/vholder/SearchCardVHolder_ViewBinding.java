/*
 * Connects mFileName of a SearchCardVHolder to the res_name_tv view of the inflated row and
 * disconnects it again. unbind clears the field and then target, so only the first call succeeds
 * and any later one throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchCardVHolder_ViewBinding<T extends SearchCardVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCardVHolder_ViewBinding(T target, View source) {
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
