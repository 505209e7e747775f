/*
 * ButterKnife binder for JoinProjectActivity's six view fields. The constructor looks up each id
 * in source and assigns it to the target after a type check. unbind sets the same fields and the
 * stored target to null, releasing the activity's views. Calling unbind a second time throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;

public class JoinProjectActivity_ViewBinding<T extends JoinProjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JoinProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // names the field in the message.
    target.mApply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_apply_btn, "field 'mApply'", TextView.class);
    target.mPrjName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mPrjName'", TextView.class);
    target.mPersonNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mPersonNum'", TextView.class);
    target.mProjectCover =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sd_project_cover, "field 'mProjectCover'", SimpleDraweeView.class);
    target.mCoverBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'mCoverBg'", ImageView.class);
    target.mCoverPin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_cover_pin, "field 'mCoverPin'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a repeated call ends here with
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mApply = null;
    target.mPrjName = null;
    target.mPersonNum = null;
    target.mProjectCover = null;
    target.mCoverBg = null;
    target.mCoverPin = null;

    this.target = null;
  }
}
