/*
 * Connects a RecordNoticeVHolder to the views of its inflated row and later disconnects them. The
 * constructor looks up all six view fields by id in source. unbind clears them and the target so
 * the holder and its views can be released, and unbind is valid only once per binding.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class RecordNoticeVHolder_ViewBinding<T extends RecordNoticeVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecordNoticeVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mOperateResult = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.operate_result, "field 'mOperateResult'", TextView.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mOperateLayout = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.operate_layout, "field 'mOperateLayout'", LinearLayout.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDate = null;
    target.mUserName = null;
    target.mOperateResult = null;
    target.mNoticeContent = null;
    target.mOperateLayout = null;
    target.mUserAvator = null;

    this.target = null;
  }
}
