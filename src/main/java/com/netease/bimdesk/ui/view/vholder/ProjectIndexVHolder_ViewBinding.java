/*
 * Sets ProjectIndexVHolder's index-name field from the row view by id and clears it again in
 * unbind. Unbinding twice throws, because target is null by then.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ProjectIndexVHolder_ViewBinding<T extends ProjectIndexVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProjectIndexVHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming mIndexName, if source lacks the id or the view there is not a TextView.
        target.mIndexName = Utils.findRequiredViewAsType(source, R.id.index_name, "field 'mIndexName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mIndexName = null;

        this.target = null;
    }
}
