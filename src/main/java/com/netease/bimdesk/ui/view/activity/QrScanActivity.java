/*
 * Runs a camera QR scanner that turns each decoded code into a short-link lookup. The base capture
 * activity hands each decode to dealDecode. dealDecode schedules the next scan, beeps, checks the
 * text for a fixed host string, takes the last path segment as the short code and passes it to the
 * presenter. Text that cannot be used opens QrScanErroActivity instead. The presenter reports back
 * through the QrScanView callbacks, and among them only showErrorView and showInitialView change
 * the screen, by showing and dismissing one request dialog. A touch listener on the preview turns
 * two-finger pinches into one-step camera zoom changes, reaching the camera by reflection.
 */
package com.netease.bimdesk.ui.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.camera.open.OpenCamera;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.QrScanActivityComponent;
import com.netease.bimdesk.ui.di2.QrScanComponent;
import com.netease.bimdesk.ui.presenter.ShortUrlPresenter;
import com.netease.bimdesk.ui.view.contract.QrScanView;
import com.netease.bimdesk.ui.view.widget.LoadingDialogs;

import org.apache.commons.lang3.reflect.FieldUtils;

import java.io.File;
import java.lang.reflect.Field;

public class QrScanActivity extends BaseCaptureActivity implements QrScanView {

    private static final String TAG = "QrScanActivity";

    @BindView(R.id.preview_view)
    SurfaceView surfaceView;

    @BindView(R.id.autoscanner_view)
    AutoScannerView autoScannerView;

    @BindView(R.id.tv_scan_back)
    TextView mBack;

    /**
     * Set by injectDependencies during onCreate, used for the short-link lookup and released in
     * onDestroy.
     */
    ShortUrlPresenter presenter;

    /**
     * Non-null only while the request dialog from showErrorView is up; showInitialView resets it
     * so the next call builds a fresh dialog.
     */
    private AlertDialog loadingDialog;

    /**
     * Finger spacing in pixels from the previous pinch event; it is reset when a second finger
     * lands and compared against on every move.
     */
    private float pinchDistance = 1f;

    public static void start(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, QrScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan_activity);
        injectDependencies();
        // Binding must come before the listener setup below, which dereferences mBack and
        // surfaceView.
        ButterKnife.bind(this);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupPinchZoom();
    }

    private void injectDependencies() {
        // Builds the scan component from the application's app component plus a module wrapping
        // this activity, then injects this instance, which is how presenter gets its value.
        QrScanComponent.builder()
                .appComponent(((BimApplication) getApplication()).getAppComponent())
                .qrScanActivityModule(new QrScanActivityComponent.QrScanActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the overlay receives the cameraManager field as it stands
        // once the base class has resumed, on every resume.
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to a direct lookup when called before ButterKnife has bound the field.
        if (surfaceView == null) {
            return (SurfaceView) findViewById(R.id.preview_view);
        }
        return surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        //扫描间隔处理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reScan();
            }
        }, 3000);

        playBeepSoundAndVibrate(true, false);
        String result = rawResult.getText();

        // Empty text is dropped without opening the error screen.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Text without the fixed host string is not treated as one of this app's codes, so the
        // error screen opens.
        if (!result.contains("company.example")) {
            QrScanErroActivity.start(this);
            return;
        }

        // Keeps the text after the last separator, e.g. "x/y/Ab12" gives "Ab12". Text with no
        // separator is kept whole, and a trailing separator leaves an empty code.
        String code = result.substring(result.lastIndexOf(File.separator) + 1);

        if (TextUtils.isEmpty(code)) {
            QrScanErroActivity.start(this);
            return;
        }

        presenter.loadShortUrl(code);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    @Override
    public void showLoadingState() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public QrScanActivity getQrScanActivity() {
        return this;
    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showErrorView() {
        // Guarded so that repeated calls keep a single dialog on screen.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.showRequesting(this);
        }
    }

    @Override
    public void hideInitialView() {

    }

    @Override
    public void showInitialView() {
        LoadingDialogs.dismiss(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showToast(String message) {

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPinchZoom() {
        // Every event is consumed by returning true, so single-finger touches do nothing on the
        // preview.
        surfaceView.setOnTouchListener((v, event) -> {
            float currentFingerSpacing;

            if (event.getPointerCount() == 1) {
                // Single touch
                return true;
            } else {
                // Multi touch logic
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger landing sets the baseline spacing for the moves that
                        // follow.
                        pinchDistance = getFingerSpacing(event);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentFingerSpacing = getFingerSpacing(event);// get current spacing


                        // Each move zooms exactly one step in the direction of change, e.g.
                        // spacing 200 then 230 px zooms in one level, and 230 then 215 zooms out
                        // one; equal spacing leaves the zoom alone.
                        if (currentFingerSpacing > pinchDistance) {
                            //Zoom in
                            handleZoom(true, getCamera());
                        } else if (currentFingerSpacing < pinchDistance) {
                            //Zoom out
                            handleZoom(false, getCamera());
                        }
                        // Updating the baseline on each event makes zoom follow incremental finger
                        // motion rather than the distance from where the pinch started.
                        pinchDistance = currentFingerSpacing;
                }
            }
            return true;
        });


    }

    /**
     * Returns null when the field is absent or cannot be read; handleZoom logs and skips in that
     * case.
     */
    private Camera getCamera() {
        // CameraManager does not expose its camera, so read the private field
        Field field = FieldUtils.getField(CameraManager.class, "camera", true);
        if (field != null) {
            try {
                // The field holds the manager's OpenCamera wrapper, which is unwrapped to the
                // framework Camera.
                OpenCamera openCamera = (OpenCamera) field.get(cameraManager);
                return openCamera.getCamera();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Euclidean distance between pointers 0 and 1, e.g. dx 30 and dy 40 give 50; it is called only
     * from the multi-touch branch.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Moves the zoom one level per call, clamped to 0..getMaxZoom(); e.g. with max 30 and current
     * 30, a zoom-in writes 30 back unchanged.
     */
    private void handleZoom(boolean isZoomIn, Camera camera) {
        int maxZoomLevel;
        if (camera == null) {
            DebugLog.warnWithTag(TAG, "handleZoom:: camera == null");
            return;
        }
        Camera.Parameters params = camera.getParameters();

        // On devices without zoom support the request is only logged.
        if (params.isZoomSupported()) {
            maxZoomLevel = params.getMaxZoom();
            int currentZoomLevel = params.getZoom();

            if (isZoomIn) {
                if (currentZoomLevel < maxZoomLevel) {
                    currentZoomLevel++;
                }
            } else if (currentZoomLevel > 0) {
                currentZoomLevel--;
            }
            params.setZoom(currentZoomLevel);
            camera.setParameters(params);
        } else {
            Log.i(TAG, "zoom not supported");
        }
    }
}
