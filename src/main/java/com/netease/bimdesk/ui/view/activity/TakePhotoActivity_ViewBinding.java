/*
 * Connects TakePhotoActivity's twenty-three view fields to the views with matching ids under a
 * source view, and later clears them. The constructor fills each field with a typed lookup that
 * throws if the id is missing or the view has a different type, so the layout has to hold every
 * one of these ids for construction to finish. unbind sets the same fields back to null in the
 * same order and then drops target, so it can run only once per binding. After unbind the
 * activity's fields are null, and any code that still reads them will meet null.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.bimdesk.R;

public class TakePhotoActivity_ViewBinding<T extends TakePhotoActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and its null state tells unbind whether the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public TakePhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when this id is absent or not a
    // FrameLayout.
    target.mFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_camera, "field 'mFrameLayout'", FrameLayout.class);
    target.mSurfaceView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mFlashLight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_flash_light, "field 'mFlashLight'", ImageView.class);
    target.mCameraClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_camera_back, "field 'mCameraClose'", TextView.class);
    target.mCameraShot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_camera_shot, "field 'mCameraShot'", ImageView.class);
    target.mUnExpand = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_unexpand, "field 'mUnExpand'", ImageView.class);
    target.mUnExpandTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_unexpand_tip, "field 'mUnExpandTip'", TextView.class);
    // Checked as RecyclerView, so a layout that uses another list type for this id fails here, not
    // later.
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_folder_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCameraPanel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.camera_panel, "field 'mCameraPanel'", RelativeLayout.class);
    target.mStatusItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_item, "field 'mStatusItem'", RelativeLayout.class);
    target.mStatusItemIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_item_icon, "field 'mStatusItemIcon'", ImageView.class);
    target.mStatusItemName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_item_name, "field 'mStatusItemName'", TextView.class);
    target.mPhotoPreview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_photo_preview, "field 'mPhotoPreview'", ImageView.class);
    target.mWhiteLight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_photo_whitelight, "field 'mWhiteLight'", ImageView.class);
    target.mTxtLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_camera_location, "field 'mTxtLocation'", TextView.class);
    target.mTxtWeather = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_camera_weather, "field 'mTxtWeather'", TextView.class);
    // Both tab containers, mPhotoTab and mDocTab, must be LinearLayout.
    target.mPhotoTab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_photo_tab, "field 'mPhotoTab'", LinearLayout.class);
    target.mPhotoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'mPhotoTitle'", TextView.class);
    target.mPhotoTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_photo_tip, "field 'mPhotoTip'", ImageView.class);
    target.mDocTab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_doc_tab, "field 'mDocTab'", LinearLayout.class);
    target.mDocTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_doc_title, "field 'mDocTitle'", TextView.class);
    target.mDocTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_doc_tip, "field 'mDocTip'", ImageView.class);
    // Final lookup. The constructor returns only after all twenty-three have succeeded.
    target.mTabWhiteLight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_tab_whitelight, "field 'mTabWhiteLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws IllegalStateException and does not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field so the activity no longer holds these views after unbind.
    target.mFrameLayout = null;
    target.mSurfaceView = null;
    target.mFlashLight = null;
    target.mCameraClose = null;
    target.mCameraShot = null;
    target.mUnExpand = null;
    target.mUnExpandTip = null;
    target.mRecyclerView = null;
    target.mCameraPanel = null;
    target.mStatusItem = null;
    target.mStatusItemIcon = null;
    target.mStatusItemName = null;
    target.mPhotoPreview = null;
    target.mWhiteLight = null;
    target.mTxtLocation = null;
    target.mTxtWeather = null;
    target.mPhotoTab = null;
    target.mPhotoTitle = null;
    target.mPhotoTip = null;
    target.mDocTab = null;
    target.mDocTitle = null;
    target.mDocTip = null;
    target.mTabWhiteLight = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
