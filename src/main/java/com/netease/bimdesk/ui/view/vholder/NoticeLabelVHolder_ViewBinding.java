package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Binds NoticeLabelVHolder's fields by view id. ButterKnife.bind in the holder's constructor
 * creates it.
 */
public class NoticeLabelVHolder_ViewBinding<T extends NoticeLabelVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeLabelVHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
    // Each of the eight views must exist in the inflated layout and match its declared type, or
    // construction throws.
    target.mThumbLabel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.thumb_label, "field 'mThumbLabel'", SimpleDraweeView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mLabelContent = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_label_content, "field 'mLabelContent'", TextView.class);
    target.mLabelContentPanel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rl_label_content, "field 'mLabelContentPanel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the thumbnail and the panel, so the holder keeps no
    // view references after unbind.
    target.mUserName = null;
    target.mProjectName = null;
    target.mOperate = null;
    target.mUserAvator = null;
    target.mThumbLabel = null;
    target.mDate = null;
    target.mLabelContent = null;
    target.mLabelContentPanel = null;
  }
}
