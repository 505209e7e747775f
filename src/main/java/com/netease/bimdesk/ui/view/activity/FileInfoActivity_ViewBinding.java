/*
 * Connects FileInfoActivity's view fields to the layout: the constructor looks up each id in the
 * given root view and assigns the result, and unbind clears the same fields.
 * ButterKnife.bind(this) pairs this class with the activity's @BindView fields, so the ids here
 * must match those annotations.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;

public class FileInfoActivity_ViewBinding<T extends FileInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FileInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFileName = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'mFileName'", TextView.class);
    target.mCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mCurrentVersion'", TextView.class);
    target.mUploaddate = Utils.findRequiredViewAsType(source, R.id.tv_uploaddate, "field 'mUploaddate'", TextView.class);
    target.mFileSize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'mFileSize'", TextView.class);
    target.mUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'mUploader'", TextView.class);
    target.mTxtOffline = Utils.findRequiredViewAsType(source, R.id.tv_savefile_offline, "field 'mTxtOffline'", TextView.class);
    target.mOfflineFileSave = Utils.findRequiredViewAsType(source, R.id.switch_savefile_offline, "field 'mOfflineFileSave'", SwitchCompat.class);
    target.mShareInfo = Utils.findRequiredViewAsType(source, R.id.rl_share_info, "field 'mShareInfo'", RelativeLayout.class);
    target.mShareLine = Utils.findRequiredView(source, R.id.share_bottomline, "field 'mShareLine'");
    target.mRvOfflineContainer = Utils.findRequiredViewAsType(source, R.id.rv_offline_container, "field 'mRvOfflineContainer'", RelativeLayout.class);
    target.mOffLinefileDivider = Utils.findRequiredView(source, R.id.offline_container_divider, "field 'mOffLinefileDivider'");
    target.mLoadingImageView = Utils.findRequiredViewAsType(source, R.id.file_preview, "field 'mLoadingImageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFileName = null;
    target.mCurrentVersion = null;
    target.mUploaddate = null;
    target.mFileSize = null;
    target.mUploader = null;
    target.mTxtOffline = null;
    target.mOfflineFileSave = null;
    target.mShareInfo = null;
    target.mShareLine = null;
    target.mRvOfflineContainer = null;
    target.mOffLinefileDivider = null;
    target.mLoadingImageView = null;

    this.target = null;
  }
}
