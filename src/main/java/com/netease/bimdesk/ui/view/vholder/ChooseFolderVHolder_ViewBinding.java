/*
 * Fills the four @BindView fields of a ChooseFolderVHolder from its item view and clears them
 * again in unbind, which may run only once after each construction.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ChooseFolderVHolder_ViewBinding<T extends ChooseFolderVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseFolderVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing or wrongly typed view under source throws, and the
    // quoted field name appears in the message.
    target.mResTypeIv = Utils.findRequiredViewAsType(source, R.id.res_type_iv, "field 'mResTypeIv'", ImageView.class);
    target.mResNameTv = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.res_name_tv, "field 'mResNameTv'", TextView.class);
    target.mEnterTv = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mEnterTv'", TextView.class);
    target.mChooseTv = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'mChooseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResTypeIv = null;
    target.mResNameTv = null;
    target.mEnterTv = null;
    target.mChooseTv = null;

    this.target = null;
  }
}
