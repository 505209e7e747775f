/*
 * Shows a captured image full screen and lets the user either pass it on for upload or go back.
 * start() carries the file path in the "bitmapPath" extra. initViews() reads that extra after
 * ButterKnife has bound the three image views, decodes the file and displays it. onClick() sends
 * the same path to TakePhotoActivity, or finishes.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;

public class ConfirmUploadActivity extends BaseActivity implements View.OnClickListener {

  /**
   * 上传图片路径
   */
  private String bitmapPath;
  /**
   * 上传图片
   */
  private Bitmap bitmap;

  /**
   * Returns without doing anything when there is no context or the path is empty, so callers get
   * no error and no screen.
   */
  public static void start(Context context, String path) {
    if (context == null) {
      return;
    }
    if (StringUtils.isEmpty((CharSequence) path)) {
      return;
    }
    Intent intent = new Intent(context, ConfirmUploadActivity.class);
    // The key must match the one read back in initViews().
    intent.putExtra("bitmapPath", path);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confirm_upload);
    ButterKnife.bind(this);
    initViews();
  }

  @BindView(R.id.iv_result)
  ImageView mIvResult;
  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.iv_upload)
  ImageView mIvUpload;

  private void initViews() {
    setToolbarVisible(false);
    // Hides the status bar so the image can use the whole screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    mIvUpload.setOnClickListener(this);
    mIvBack.setOnClickListener(this);
    // The borderless ripple attribute is available only from API 21 on. Older devices keep the
    // layout's own backgrounds.
    if (Build.VERSION.SDK_INT >= 21) {
      int[] attr = new int[] { android.R.attr.selectableItemBackgroundBorderless };
      // One TypedArray serves both buttons and is recycled once after both reads.
      TypedArray typedArray = this.obtainStyledAttributes(attr);
      mIvUpload.setBackground(typedArray.getDrawable(0));
      mIvBack.setBackground(typedArray.getDrawable(0));
      typedArray.recycle();
    }
    Intent intent = this.getIntent();
    if (intent != null) {
      bitmapPath = intent.getStringExtra("bitmapPath");
    }
    // With no path the bitmap is never loaded, and mIvResult keeps whatever the layout gives it.
    if (!StringUtils.isEmpty((CharSequence) bitmapPath)) {
      bitmap = BitmapUtils.loadBitmapFile(bitmapPath);
      mIvResult.setImageBitmap(bitmap);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_upload:
        // The upload button hands the same file path on. This screen is not finished, so pressing
        // back from the next screen returns here.
        TakePhotoActivity.startWithFile(ConfirmUploadActivity.this, bitmapPath);
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
