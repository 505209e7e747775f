/*
 * Fills the three view fields of an ImagePreviewFragment from its layout by id and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type throws in the
 * constructor. unbind works once; a second call throws because the target is already null.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePreviewFragment_ViewBinding<T extends ImagePreviewFragment> implements Unbinder {
    /**
     * Kept so unbind can clear the fields; it is null after unbind.
     */
    protected T target;

    @UiThread
    public ImagePreviewFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.loading, "field 'mProgressBar'", ProgressBar.class);
        target.mPhotoDraweeView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.image, "field 'mPhotoDraweeView'", PhotoDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the fields were already cleared, so unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBimLoadStateView = null;
        target.mProgressBar = null;
        target.mPhotoDraweeView = null;

        this.target = null;
    }
}
