/*
 * Binds and releases the name, path and more-button views of a SearchFolderVHolder. Each required
 * lookup throws if the id is missing from source or the view has the wrong class. unbind nulls the
 * three fields and then target, so it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchFolderVHolder_ViewBinding<T extends SearchFolderVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchFolderVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mFileName = Utils.findRequiredViewAsType(source, R.id.res_name_tv, "field 'mFileName'", TextView.class);
        target.mPath = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.res_path_tv, "field 'mPath'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_file_more, "field 'mMore'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFileName = null;
        target.mPath = null;
        target.mMore = null;

        this.target = null;
    }
}
