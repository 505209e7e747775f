/*
 * Binds the activity's annotated view fields to views found by id under a given root view, and
 * later clears them. The constructor looks up each id with findRequiredViewAsType, which fails
 * with an exception when a view is missing or has the wrong type, so the layout and the field
 * types must agree. unbind sets every field and the stored target to null, so a second call
 * throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.DynamicViewPager;
import com.netease.bimdesk.ui.view.widget.ScrollableLayoutView;

public class ProjectMenuActivity_ViewBinding<T extends ProjectMenuActivity> implements Unbinder {
  /**
   * Kept until unbind so the same fields can be cleared later.
   */
  protected T target;

  @UiThread
  public ProjectMenuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the text, so a failure reports which binding broke.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", DynamicViewPager.class);
    target.mScrollableLayoutView = Utils.findRequiredViewAsType(source, R.id.scrollable_layout_view, "field 'mScrollableLayoutView'", ScrollableLayoutView.class);
    target.mSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_setting_status, "field 'mSettingStatus'", TextView.class);
    target.mMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mMemberNum'", TextView.class);
    target.mTabFileRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_filerecord, "field 'mTabFileRecord'", TextView.class);
    target.mTabProjectRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_projectrecord, "field 'mTabProjectRecord'", TextView.class);
    target.mProjectNoticeView = Utils.findRequiredViewAsType(source, R.id.project_notice_view, "field 'mProjectNoticeView'", RelativeLayout.class);
    target.mRvPrjMember = Utils.findRequiredViewAsType(source, R.id.ll_project_member, "field 'mRvPrjMember'", LinearLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_menu_header, "field 'mLayoutHeader'", ViewGroup.class);
    target.mLayoutNav = Utils.findRequiredViewAsType(source, R.id.layout_menu_navigation, "field 'mLayoutNav'", ViewGroup.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_project_menu, "field 'mLayoutRoot'", ViewGroup.class);
    // These two ids come from a different R class than the other bindings.
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mRvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'mRvMemberList'", RecyclerView.class);
    target.mRlPrjTip = Utils.findRequiredViewAsType(source, R.id.rl_project_tip, "field 'mRlPrjTip'", RelativeLayout.class);
    target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'mTvOwnerName'", TextView.class);
    target.mIvOwnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_owner_icon, "field 'mIvOwnerIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target that is already null means unbind ran before, and that case is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mScrollableLayoutView = null;
    target.mSettingStatus = null;
    target.mMemberNum = null;
    target.mTabFileRecord = null;
    target.mTabProjectRecord = null;
    target.mProjectNoticeView = null;
    target.mRvPrjMember = null;
    target.mLayoutHeader = null;
    target.mLayoutNav = null;
    target.mLayoutRoot = null;
    target.mBimLoadStateView = null;
    target.mTvProjectName = null;
    target.mRvMemberList = null;
    target.mRlPrjTip = null;
    target.mTvOwnerName = null;
    target.mIvOwnerIcon = null;

    // Dropping the target makes any further unbind call fail the check above.
    this.target = null;
  }
}
