/*
 * Fills the @BindView fields of an ApproveDetailActivity from a view hierarchy and clears them
 * again. The constructor looks up each id under the source view and stores it on the target,
 * relying on ButterKnife's Utils to fail with the field name when a required view is missing or
 * has the wrong type. unbind nulls the same fields and the stored target, so calling it twice
 * throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Generic in the target so an activity subclass can reuse the same bindings.
 */
public class ApproveDetailActivity_ViewBinding<T extends ApproveDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ApproveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Ids come from two resource classes, the imported R and a fully qualified R, and every one
    // must exist in the layout the source view holds.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRvApproveContent = Utils.findRequiredView(source, com.netease.bimdesk.R.id.rv_approve_content, "field 'mRvApproveContent'");
    // The AsType lookups also cast, so a view of another class fails here instead of at first use.
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mTvApproveName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_approve_name, "field 'mTvApproveName'", TextView.class);
    target.mAttachContainer = Utils.findRequiredView(source, R.id.rv_attach, "field 'mAttachContainer'");
    target.mApproveProgressContainer = Utils.findRequiredView(source, com.netease.bimdesk.R.id.rv_pproval_progress, "field 'mApproveProgressContainer'");
    target.mCreateUserAvator = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.create_user_avator, "field 'mCreateUserAvator'", UserAvatarView.class);
    target.mApproveUserAvator = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.current_approve_user_avator, "field 'mApproveUserAvator'", UserAvatarView.class);
    target.mIvApproveMyStatus = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_approve_my_status, "field 'mIvApproveMyStatus'", ImageView.class);
    target.mIvApproveStatus = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_approve_status, "field 'mIvApproveStatus'", ImageView.class);
    target.mIvSignatureType = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_apv_signature_type, "field 'mIvSignatureType'", ImageView.class);
    target.mTvCreateUserName = Utils.findRequiredViewAsType(source, R.id.tv_create_user_name, "field 'mTvCreateUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvAttachFileNum = Utils.findRequiredViewAsType(source, R.id.tv_attach_file_num, "field 'mTvAttachFileNum'", TextView.class);
    target.mTvCurrentApproveUserName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_current_approve_user_name, "field 'mTvCurrentApproveUserName'", TextView.class);
    target.mTvApplyContent = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_apply_content, "field 'mTvApplyContent'", TextView.class);
    target.mBomContainer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.ll_bottom_btn_container, "field 'mBomContainer'", ViewGroup.class);
    target.mTvPrjName = Utils.findRequiredViewAsType(source, R.id.tv_prj_name, "field 'mTvPrjName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from keeping references to its views after
    // unbinding.
    target.mRootView = null;
    target.mRvApproveContent = null;
    target.mBimLoadStateView = null;
    target.mTvApproveName = null;
    target.mAttachContainer = null;
    target.mApproveProgressContainer = null;
    target.mCreateUserAvator = null;
    target.mApproveUserAvator = null;
    target.mIvApproveMyStatus = null;
    target.mIvApproveStatus = null;
    target.mIvSignatureType = null;
    target.mTvCreateUserName = null;
    target.mTvCreateTime = null;
    target.mTvAttachFileNum = null;
    target.mTvCurrentApproveUserName = null;
    target.mTvApplyContent = null;
    target.mBomContainer = null;
    target.mTvPrjName = null;

    // Dropping the target both releases the activity and arms the guard above.
    this.target = null;
  }
}
