/*
 * Binds the activity's view fields by looking up each layout id in the source view, and unbind
 * sets them all back to null.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class FilePreviewActivity_ViewBinding<T extends FilePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FilePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is missing or the
    // view has the wrong type.
    target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.file_preview, "field 'mIvFileIcon'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'mTvFileName'", TextView.class);
    target.mBtnOpenFile = Utils.findRequiredViewAsType(source, R.id.btn_open_file, "field 'mBtnOpenFile'", Button.class);
    // The progress container is kept as a plain View, so no type check applies to it.
    target.mProgressContainer = Utils.findRequiredView(source, R.id.ll_progress_container, "field 'mProgressContainer'");
    target.mTvProgressTip = Utils.findRequiredViewAsType(source, R.id.progress_tip, "field 'mTvProgressTip'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_download_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFileIcon = null;
    target.mTvFileName = null;
    target.mBtnOpenFile = null;
    target.mProgressContainer = null;
    target.mTvProgressTip = null;
    target.mProgressBar = null;
    target.mBtnCancel = null;
    target.mBimLoadStateView = null;

    this.target = null;
  }
}
