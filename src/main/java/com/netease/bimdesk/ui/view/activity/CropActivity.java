/*
 * Shows a photo from a file path so the user can adjust four corner points and crop it. Loading
 * the bitmap and detecting corners run in the background. The results are kept in the sourceBitmap
 * and cornerPoints fields and then applied to the crop view on the main thread. "Done" crops the
 * image to the adjusted points, saves it as JPEG in the cache directory and hands the file to the
 * upload confirmation screen. "Redo" returns to the photo screen and closes this one.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.errors.DocumentScanner;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.CropImageView;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_crop)
    CropImageView mCropImageView;

    @BindView(R.id.iv_redo)
    ImageView mIvRedo;

    @BindView(R.id.iv_done)
    ImageView mIvDone;

    /**
     * Read from the "bitmapPath" intent extra that start() sets.
     */
    private String bitmapPath;
    private Bitmap sourceBitmap;
    private Point[] cornerPoints;

    public static void start(Context context, String bitmapPath) {
        // Both a null context and an empty path make start a silent no-op, so nothing is launched.
        if (context == null) {
            return;
        }

        if (StringUtils.isEmpty(bitmapPath)) {
            return;
        }

        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("bitmapPath", bitmapPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setToolbarVisible(false);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mIvDone.setOnClickListener(this);
        mIvRedo.setOnClickListener(this);
        // The borderless ripple attribute exists only from Lollipop on, so older devices keep the
        // default backgrounds. The typed array is recycled once both drawables are read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            TypedArray ta = obtainStyledAttributes(attrs);
            mIvRedo.setBackground(ta.getDrawable(0));
            mIvDone.setBackground(ta.getDrawable(0));
            ta.recycle();
        }
        Intent intent = getIntent();
        if (intent != null) {
            bitmapPath = intent.getStringExtra("bitmapPath");
        }
        loadBitmap();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadBitmap() {
        // With no path there is nothing to load, and the crop view stays in its layout state.
        if (StringUtils.isEmpty(bitmapPath)) {
            return;
        }
        showErrorView();
        Observable.just(bitmapPath).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                // Both map steps run on the io scheduler and store their results in fields as a
                // side effect; the later steps read those fields rather than their own parameters.
                sourceBitmap = BitmapUtils.loadBitmapFile(bitmapPath);
                return sourceBitmap;
            }
        }).map(new Func1<Bitmap, Point[]>() {
            @Override
            public Point[] call(Bitmap bitmap) {
                cornerPoints = DocumentScanner.detectCorners(sourceBitmap);
                return cornerPoints;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<Point[]>() {
                    @Override
                    public void onNext(Point[] points) {
                        // When corner detection returns null, the image is still shown, just
                        // without preset points.
                        if (cornerPoints != null) {
                            mCropImageView.setPoints(cornerPoints);
                        }
                        mCropImageView.setImageBitmap(sourceBitmap);
                        mCropImageView.setVisibility(View.VISIBLE);
                        showInitialView();
                    }

                    @Override
                    public void logDebug(String s) {
                        // Also switches back to the initial view, so the screen leaves the state
                        // set before loading.
                        super.logDebug(s);
                        showInitialView();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_redo:
                // Redo opens the photo screen again and closes this one; Done leaves this activity
                // open.
                TakePhotoActivity.startActivity(getHostContext());
                finish();
                break;
            case R.id.iv_done:
                cropAndConfirm();
                break;
        }
    }

    private void cropAndConfirm() {
        if (mCropImageView.canCrop()) {
            // If getPoints throws, this empty array remains and is what cropImage receives.
            Point[] points = new Point[0];
            try {
                points = mCropImageView.getPoints();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Bitmap cropedBitmap = DocumentScanner.cropImage(sourceBitmap, points);
            // The file name is the current time in milliseconds, with no extension, inside the app
            // cache directory, for example "<cacheDir>/1700000000000".
            String filePath = getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis();
            // The upload screen opens only when saving reports success; a failed save gives no
            // message.
            if (BitmapUtils.saveBitmapAsJpeg(cropedBitmap, filePath)) {
                ConfirmUploadActivity.start(getHostContext(), filePath);
            }
        } else {
            ToastHelper.showShortToast("不能裁剪，请调整为四边形");
        }
    }

}
