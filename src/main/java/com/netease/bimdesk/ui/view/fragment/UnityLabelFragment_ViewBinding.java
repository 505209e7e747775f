/*
 * Binds UnityLabelFragment's five card views by id, and clears them. Each lookup is type-checked
 * and required, so a missing id or a view of another class in unity_label_list_item throws
 * IllegalStateException during bind. unbind nulls the fields and drops the target, and calling it
 * twice throws. The fragment in this document ignores the Unbinder that ButterKnife.bind returns,
 * so it never calls unbind itself.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class UnityLabelFragment_ViewBinding<T extends UnityLabelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnityLabelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar must be a UserAvatarView, the custom widget that populateViews calls
    // setUserAvatar on.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_unity_avatar, "field 'mImgAvatar'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_unity_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_unity_create_date, "field 'mTvCreateTime'", TextView.class);
    target.mTvLabelInfo = Utils.findRequiredViewAsType(source, R.id.tv_unity_label_info, "field 'mTvLabelInfo'", TextView.class);
    // The snapshot view must be a Fresco SimpleDraweeView, because populateViews loads the image
    // through setImageURI.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_unity_label, "field 'mIvLabel'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second release once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgAvatar = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvLabelInfo = null;
    target.mIvLabel = null;

    this.target = null;
  }
}
