/*
 * ButterKnife view binding for UserInfoSettingActivity. The constructor finds each annotated view
 * under a source view and assigns it to the activity's fields, and unbind sets them back to null.
 * It must be constructed after the layout is set, because every lookup is required.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Generic in T, so the same binding serves any subclass of the activity.
 */
public class UserInfoSettingActivity_ViewBinding<T extends UserInfoSettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserInfoSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
        target.mRvAvatar = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rv_avatar, "field 'mRvAvatar'", RelativeLayout.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.civ_user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mRvUsername = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rv_username, "field 'mRvUsername'", RelativeLayout.class);
        target.mRvCompanyName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rv_company_name, "field 'mRvCompanyName'", RelativeLayout.class);
        target.mRvPosition = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rv_position, "field 'mRvPosition'", RelativeLayout.class);
        target.mRvQualification = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rv_qualification, "field 'mRvQualification'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvQualification = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_qualification, "field 'mTvQualification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mBimLoadStateView = null;
        target.mRvAvatar = null;
        target.mUserAvator = null;
        target.mRvUsername = null;
        target.mRvCompanyName = null;
        target.mRvPosition = null;
        target.mRvQualification = null;
        target.mTvUserName = null;
        target.mTvCompanyName = null;
        target.mTvPosition = null;
        target.mTvQualification = null;

        this.target = null;
    }
}
