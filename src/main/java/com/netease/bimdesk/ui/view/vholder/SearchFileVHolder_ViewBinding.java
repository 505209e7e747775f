/*
 * Connects the four views of a SearchFileVHolder to the inflated row and disconnects them. Each
 * lookup checks that the id exists in source and that the view has the expected class, and throws
 * otherwise. unbind nulls all four fields and then target.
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

public class SearchFileVHolder_ViewBinding<T extends SearchFileVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchFileVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mFileName = Utils.findRequiredViewAsType(source, R.id.res_name_tv, "field 'mFileName'", TextView.class);
        target.mFileIcon = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.res_type_iv, "field 'mFileIcon'", ImageView.class);
        target.mPath = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.res_path_tv, "field 'mPath'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_file_more, "field 'mMore'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // Because target is cleared last, this check rejects a second unbind with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFileName = null;
        target.mFileIcon = null;
        target.mPath = null;
        target.mMore = null;

        this.target = null;
    }
}
