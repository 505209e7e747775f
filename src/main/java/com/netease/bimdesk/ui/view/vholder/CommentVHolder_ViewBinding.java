/*
 * Links the six CommentVHolder view fields to their views under a comment row and releases them.
 * The constructor does one required lookup per field, and each throws on a missing or wrongly
 * typed view. unbind nulls those fields and the target reference, and throws if it has already
 * run.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.FlowLayout;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class CommentVHolder_ViewBinding<T extends CommentVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentVHolder_ViewBinding(T target, View source) {
    // The target is stored first so that unbind can later reach the same holder; it is the only
    // state this binding keeps.
    this.target = target;

    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
    target.mUserTrueName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.user_true_name, "field 'mUserTrueName'", TextView.class);
    target.mCommentTxt = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.comment_content, "field 'mCommentTxt'", TextView.class);
    target.mMarkCreateTime = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.create_time, "field 'mMarkCreateTime'", TextView.class);
    target.mAtUserContainer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.atmembers_container, "field 'mAtUserContainer'", FlowLayout.class);
    target.mAtTipsTv = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.at_tips, "field 'mAtTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the views. The holder must not be bound
    // to data afterwards, since bind and showAtUsers use these fields without null checks.
    target.mUserAvator = null;
    target.mUserTrueName = null;
    target.mCommentTxt = null;
    target.mMarkCreateTime = null;
    target.mAtUserContainer = null;
    target.mAtTipsTv = null;

    this.target = null;
  }
}
