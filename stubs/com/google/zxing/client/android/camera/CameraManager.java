// Stand-in for the zxing Android capture library's CameraManager: opens the back camera onto a surface (the camera is a device; no decoding here).
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.client.android.camera.open.OpenCamera;

import java.io.IOException;

public final class CameraManager {
    private final Context context;
    /** Read by name through reflection by callers. */
    private OpenCamera camera;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera opened = Camera.open();
            if (opened == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = new OpenCamera(0, opened);
        }
        camera.getCamera().setPreviewDisplay(holder);
        camera.getCamera().startPreview();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.getCamera().stopPreview();
            camera.getCamera().release();
            camera = null;
        }
    }
}
