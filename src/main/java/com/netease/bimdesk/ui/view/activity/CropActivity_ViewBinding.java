/*
 * Holds the generated view binding for CropActivity: it assigns the crop view and the redo and
 * done buttons from the source view by id. unbind nulls them and may run only once.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.CropImageView;

public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CropActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type, and the quoted field name appears in the
    // failure message.
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'mCropImageView'", CropImageView.class);
    target.mIvRedo = Utils.findRequiredViewAsType(source, R.id.iv_redo, "field 'mIvRedo'", ImageView.class);
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'mIvDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCropImageView = null;
    target.mIvRedo = null;
    target.mIvDone = null;

    this.target = null;
  }
}
