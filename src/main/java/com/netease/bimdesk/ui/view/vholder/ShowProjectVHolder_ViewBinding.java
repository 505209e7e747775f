/*
 * Looks up eleven views by id in the given root view and stores them in the matching fields of a
 * ShowProjectVHolder. unbind sets those fields back to null and drops the holder, and a second
 * unbind call throws.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;

public class ShowProjectVHolder_ViewBinding<T extends ShowProjectVHolder> implements Unbinder {
  /**
   * Non-null only between construction and unbind; it is null after unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public ShowProjectVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field description appears in that error message.
    target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'mIvFileIcon'", ImageView.class);
    target.mProjectCover = Utils.findRequiredViewAsType(source, R.id.sd_project_cover, "field 'mProjectCover'", SimpleDraweeView.class);
    target.mIvCoverBg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'mIvCoverBg'", ImageView.class);
    target.mIvCoverPin = Utils.findRequiredViewAsType(source, R.id.iv_cover_pin, "field 'mIvCoverPin'", ImageView.class);
    target.mIvSampleIcon = Utils.findRequiredViewAsType(source, R.id.iv_sample_icon, "field 'mIvSampleIcon'", ImageView.class);
    target.mIvSampleIconNoRotate = Utils.findRequiredViewAsType(source, R.id.iv_sample_no_rotate_icon, "field 'mIvSampleIconNoRotate'", ImageView.class);
    target.mIvFreezeLock = Utils.findRequiredViewAsType(source, R.id.iv_freeze_lock, "field 'mIvFreezeLock'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mTvModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_modifytime, "field 'mTvModifyTime'", TextView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvSelectCircle = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'mIvSelectCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call target is null, so a repeated call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFileIcon = null;
    target.mProjectCover = null;
    target.mIvCoverBg = null;
    target.mIvCoverPin = null;
    target.mIvSampleIcon = null;
    target.mIvSampleIconNoRotate = null;
    target.mIvFreezeLock = null;
    target.mTvFileName = null;
    target.mTvModifyTime = null;
    target.mIvStar = null;
    target.mIvSelectCircle = null;

    this.target = null;
  }
}
