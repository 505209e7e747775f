/*
 * Connects PrjMemPopWindow's ten @BindView fields to views in its inflated layout and releases
 * them again on unbind.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class PrjMemPopWindow_ViewBinding<T extends PrjMemPopWindow> implements Unbinder {
    protected T target;

    @UiThread
    public PrjMemPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Fields typed as plain View (backdrop and divider) use the untyped lookup. The rest also
        // check the view class and throw on a mismatch.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        // The divider is required even though initView may hide it, so the layout must always
        // contain it.
        target.mDivideModifyUserRole = Utils.findRequiredView(source, com.netease.bimdesk.R.id.divide_modify_user_role, "field 'mDivideModifyUserRole'");
        target.mTvCopyPhoneNum = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_copy_phone_num, "field 'mTvCopyPhoneNum'", TextView.class);
        target.mTvMakePhoneCall = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_make_phone_call, "field 'mTvMakePhoneCall'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mLlUserInfo = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.ll_userInfo, "field 'mLlUserInfo'", LinearLayout.class);
        // Must be a UserAvatarView, because bindUserInfo calls setUserAvatar on this field.
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mTvModifyPrjRole = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_modify_prj_role, "field 'mTvModifyPrjRole'", TextView.class);
        // bindUserInfo sets the badge through this field, so it must be an ImageView present in
        // every layout that uses this popup.
        target.mRoleIv = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.role_img, "field 'mRoleIv'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the popup's references to its views; any later use of them in
        // the popup would hit null.
        target.mRootView = null;
        target.mDivideModifyUserRole = null;
        target.mTvCopyPhoneNum = null;
        target.mTvMakePhoneCall = null;
        target.mTvCancel = null;
        target.mLlUserInfo = null;
        target.mUserAvator = null;
        target.mTvModifyPrjRole = null;
        target.mRoleIv = null;
        target.mTvUserName = null;

        // Clearing target last is what makes the check above fire on repeated calls.
        this.target = null;
    }
}
