package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Binds the eight views of NoticeApproveMemberActivity. Each id must exist in the inflated layout,
 * or the lookup fails and names the field in its message.
 */
public class NoticeApproveMemberActivity_ViewBinding<T extends NoticeApproveMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeApproveMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefuseBtn = Utils.findRequiredViewAsType(source, R.id.tv_refuse_btn, "field 'mRefuseBtn'", TextView.class);
    target.mPassBtn = Utils.findRequiredViewAsType(source, R.id.tv_pass_btn, "field 'mPassBtn'", TextView.class);
    // This id comes from com.chuangji.bimdesktop.R, as in the field's @BindView, not from this
    // package's R; the two must change together.
    target.mUserName = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'mApplyContent'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", UserAvatarView.class);
    target.mMemberStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_status_info, "field 'mMemberStatusInfo'", TextView.class);
    target.mMemberStatusAction = Utils.findRequiredViewAsType(source, R.id.tv_member_status_action, "field 'mMemberStatusAction'", TextView.class);
    target.mModifyRole = Utils.findRequiredViewAsType(source, R.id.bt_modify_role, "field 'mModifyRole'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefuseBtn = null;
    target.mPassBtn = null;
    target.mUserName = null;
    target.mApplyContent = null;
    target.mUserImage = null;
    target.mMemberStatusInfo = null;
    target.mMemberStatusAction = null;
    target.mModifyRole = null;
  }
}
