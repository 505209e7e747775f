/*
 * Attaches views from an inflated comment layout to fields of a CommentView and later detaches
 * them. The constructor finds each view by resource id in the source view and assigns it to the
 * matching field of the target. unbind nulls those same fields and drops the target, so unbind can
 * succeed only once for each binding.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class CommentView_ViewBinding<T extends CommentView> implements Unbinder {
  protected T target;

  @UiThread
  public CommentView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different type, so the layout must contain all ten views.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizon_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.coment_content_et, "field 'mCommentEt'", EditText.class);
    target.mDoRemindIv = Utils.findRequiredViewAsType(source, R.id.do_remind_iv, "field 'mDoRemindIv'", ImageView.class);
    target.mDoRemindTv = Utils.findRequiredViewAsType(source, R.id.do_remind_tv, "field 'mDoRemindTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", LinearLayout.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mSendBtn'", Button.class);
    // This one is found as a plain View, so no type check applies to it.
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
    target.mAtUserContainer = Utils.findRequiredViewAsType(source, R.id.at_user_container_ll, "field 'mAtUserContainer'", LinearLayout.class);
    target.mTipInfoContainer = Utils.findRequiredViewAsType(source, R.id.at_user_info_container_ll, "field 'mTipInfoContainer'", LinearLayout.class);
    target.mContentViewContainer = Utils.findRequiredViewAsType(source, R.id.at_user_container_rl, "field 'mContentViewContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHorizontalScrollView = null;
    target.mCommentEt = null;
    target.mDoRemindIv = null;
    target.mDoRemindTv = null;
    target.mRootView = null;
    target.mSendBtn = null;
    target.mCoverView = null;
    target.mAtUserContainer = null;
    target.mTipInfoContainer = null;
    target.mContentViewContainer = null;

    // Clearing the target releases the CommentView and arms the check above.
    this.target = null;
  }
}
