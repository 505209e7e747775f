package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Binds NoticeCardVHolder's fields by view id. ButterKnife.bind in the holder's constructor
 * creates it.
 */
public class NoticeCardVHolder_ViewBinding<T extends NoticeCardVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeCardVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or has another type, so a layout
    // change fails when the holder is built.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Nulling the fields lets the views be released while the holder lives
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mProjectName = null;
    target.mOperate = null;
    target.mUserAvator = null;
    target.mDate = null;
  }
}
