/*
 * Binds UploadListActivity's RecyclerView from the rcv_upload_list id, failing if that view is
 * missing or is not a RecyclerView. unbind clears the field and the target, and a second unbind
 * throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class UploadListActivity_ViewBinding<T extends UploadListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UploadListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRcvUploadList = Utils.findRequiredViewAsType(source, R.id.rcv_upload_list, "field 'mRcvUploadList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvUploadList = null;

    // Clearing the target makes any later unbind fail on the check above.
    this.target = null;
  }
}
