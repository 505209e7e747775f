/*
 * Binds UnityPlayerActivity's view fields with ButterKnife. The constructor looks up each required
 * view in the source view by id and stores it in the matching field of the target. unbind later
 * clears every one of those fields and drops the target, so a second unbind throws. Fields bound
 * with a type check are cast to their widget class. The rest are looked up without a type and kept
 * as plain views.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.CommentView;

public class UnityPlayerActivity_ViewBinding<T extends UnityPlayerActivity> implements Unbinder {
  /**
   * Held from construction until unbind and then set to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public UnityPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted text names the field in that error.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.title_left_btn, "field 'mBackBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_unity_file_info, "field 'mRightBtn'", TextView.class);
    target.mTvAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_unity_add_mark, "field 'mTvAddLabel'", TextView.class);
    target.mTvHideLabels = Utils.findRequiredViewAsType(source, R.id.tv_unity_hide_mark, "field 'mTvHideLabels'", TextView.class);
    target.mTvShowList = Utils.findRequiredViewAsType(source, R.id.tv_unity_show_list, "field 'mTvShowList'", TextView.class);
    // Bound without a type check, so any view class is accepted for this field.
    target.mBtnUnityHomeView = Utils.findRequiredView(source, R.id.iv_unity_home_view, "field 'mBtnUnityHomeView'");
    target.mUnityContainer = Utils.findRequiredViewAsType(source, R.id.unity_container, "field 'mUnityContainer'", LinearLayout.class);
    target.mVNoTouch = Utils.findRequiredView(source, R.id.v_unity_notouch, "field 'mVNoTouch'");
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_unity, "field 'mFrameLayout'", FrameLayout.class);
    target.mIvCloseDetail = Utils.findRequiredViewAsType(source, R.id.iv_unity_mark_close, "field 'mIvCloseDetail'", ImageView.class);
    target.mVgMarkRoot = Utils.findRequiredViewAsType(source, R.id.vg_bottom_label_list_root, "field 'mVgMarkRoot'", ViewGroup.class);
    target.mVpLabelList = Utils.findRequiredViewAsType(source, R.id.vp_unity_mark_list, "field 'mVpLabelList'", ViewPager.class);
    target.mVBtnPre = Utils.findRequiredView(source, R.id.iv_unity_mark_list_arrow_left, "field 'mVBtnPre'");
    target.mVBtnNext = Utils.findRequiredView(source, R.id.iv_unity_mark_list_arrow_right, "field 'mVBtnNext'");
    target.mVgLoadingTip = Utils.findRequiredViewAsType(source, R.id.vg_unity_update_root, "field 'mVgLoadingTip'", ViewGroup.class);
    target.mVgEditorRoot = Utils.findRequiredViewAsType(source, R.id.llyt_label_editor_root, "field 'mVgEditorRoot'", ViewGroup.class);
    target.mVgUnityEditorTitle = Utils.findRequiredViewAsType(source, R.id.vg_unity_editor_title, "field 'mVgUnityEditorTitle'", ViewGroup.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.cv_unity, "field 'mCommentView'", CommentView.class);
    target.mTvEditorCancle = Utils.findRequiredViewAsType(source, R.id.tv_unity_editor_cancel, "field 'mTvEditorCancle'", TextView.class);
    // This id and the progress id below are framework ids, so the layout must use the platform's
    // message and progress ids for these two views.
    target.mTvMessage = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'mTvMessage'", TextView.class);
    target.mPbUpdating = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'mPbUpdating'", ProgressBar.class);
    target.mPbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mPbLoadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.mBackBtn = null;
    target.mRightBtn = null;
    target.mTvAddLabel = null;
    target.mTvHideLabels = null;
    target.mTvShowList = null;
    target.mBtnUnityHomeView = null;
    target.mUnityContainer = null;
    target.mVNoTouch = null;
    target.mTitleContainer = null;
    target.mFrameLayout = null;
    target.mIvCloseDetail = null;
    target.mVgMarkRoot = null;
    target.mVpLabelList = null;
    target.mVBtnPre = null;
    target.mVBtnNext = null;
    target.mVgLoadingTip = null;
    target.mVgEditorRoot = null;
    target.mVgUnityEditorTitle = null;
    target.mCommentView = null;
    target.mTvEditorCancle = null;
    target.mTvMessage = null;
    target.mPbUpdating = null;
    target.mPbLoadingProgress = null;

    this.target = null;
  }
}
