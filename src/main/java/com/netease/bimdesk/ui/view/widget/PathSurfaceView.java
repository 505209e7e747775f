package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.bimdesk.ui.view.activity.CropActivity;

/**
 * Surface of the document mode of the camera. startCrop hands a saved shot to the crop screen.
 */
public class PathSurfaceView extends SurfaceView {

    public PathSurfaceView(Context context) {
        super(context);
    }

    public void startCrop(String bitmapPath) {
        CropActivity.start(getContext(), bitmapPath);
    }
}
