/*
 * Binds and clears the six UploadListItemViewHolder view fields: the constructor looks up each
 * view in source by id and assigns it to the holder, and unbind nulls them so the views can be
 * released.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;

public class UploadListItemViewHolder_ViewBinding<T extends UploadListItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UploadListItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", SimpleDraweeView.class);
    target.mVCover = Utils.findRequiredView(source, R.id.v_covert, "field 'mVCover'");
    target.mTvFilename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'mTvFilename'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mBtnRedo = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'mBtnRedo'", TextView.class);
    target.mPbUpload = Utils.findRequiredViewAsType(source, R.id.pb_upload, "field 'mPbUpload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPic = null;
    target.mVCover = null;
    target.mTvFilename = null;
    target.mTvStatus = null;
    target.mBtnRedo = null;
    target.mPbUpload = null;

    this.target = null;
  }
}
