/*
 * Copies PhotoPreviewActivity's photo view and root layout out of a source view into its fields,
 * and clears them again on unbind.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoPreviewActivity_ViewBinding<T extends PhotoPreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups mean a layout without either id fails during binding, and the photo view
    // must also be of type PhotoDraweeView.
    target.mPhotoDraweeView = Utils.findRequiredViewAsType(source, R.id.photo_drawee_view, "field 'mPhotoDraweeView'", PhotoDraweeView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing is allowed only once; a second call throws because target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoDraweeView = null;
    target.mRootView = null;

    this.target = null;
  }
}
