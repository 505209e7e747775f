/*
 * Butter Knife binder that ButterKnife.bind uses for ApproveFileInfoActivity. The constructor
 * looks up each annotated view in the source view by id and stores it in the activity's field, and
 * unbind nulls all of them.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

public class ApproveFileInfoActivity_ViewBinding<T extends ApproveFileInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApproveFileInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, naming the
    // field in the message; two ids here come from a second R class and must also exist in the
    // layout.
    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.tv_approveprogress_btn, "field 'mProgressBtn'", TextView.class);
    target.mDrawingBtn = Utils.findRequiredViewAsType(source, R.id.tv_catdrawing_btn, "field 'mDrawingBtn'", TextView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mFileName'", TextView.class);
    target.mPrjName = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.tv_prj_name, "field 'mPrjName'", TextView.class);
    target.mFileIcon = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'mFileIcon'", ImageView.class);
    target.mFileStatus = Utils.findRequiredViewAsType(source, R.id.tv_file_status, "field 'mFileStatus'", TextView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBtn = null;
    target.mDrawingBtn = null;
    target.mFileName = null;
    target.mPrjName = null;
    target.mFileIcon = null;
    target.mFileStatus = null;
    target.mBimLoadStateView = null;

    this.target = null;
  }
}
