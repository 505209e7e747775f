/*
 * Camera helpers built on the old android.hardware.Camera API. A static method maps a touch point
 * to a focus area, using DimenUtils for the screen size. Instance methods set the preview
 * rotation, choose preview or picture sizes, and rotate captured bitmaps upright. The singleton
 * has no fields, so every call depends only on its arguments and the camera info.
 */
package com.netease.bimdesk.ui.errors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraHelper {

    private static final CameraHelper INSTANCE = new CameraHelper();

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Camera focus area (driver coordinates -1000..1000) around a touch point in screen pixels;
     * coefficient scales the 300 px base size.
     */
    public static Rect getFocusArea(float x, float y, float coefficient) {
        // half is 150 when coefficient is 1, giving a 300-unit square in driver space.
        int half = (int) (150 * coefficient);
        // Maps pixels to the -1000..1000 range. On a 1080 px wide screen, x = 540 gives 0 and x =
        // 0 gives -1000.
        int centerX = (int) (x / DimenUtils.getScreenWidth() * 2000 - 1000);
        int centerY = (int) (y / DimenUtils.getScreenHeight() * 2000 - 1000);
        int left = clamp(centerX - half);
        int top = clamp(centerY - half);
        // Right and bottom are derived from the already clamped left and top. So centreX -950 with
        // half 150 keeps the full width, from -1000 to -700. But centreX 950 gives left 800 and
        // right clamped to 1000, only 200 wide.
        return new Rect(left, top, clamp(left + 2 * half), clamp(top + 2 * half));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera is mirrored, so its angle is negated. For example, orientation 270
            // with rotation 90 gives (360 - 0) % 360 = 0, while a back camera with orientation 90
            // at rotation 0 gives 90.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * The smallest size covering width x height (either way round), else the largest one.
     */
    public Camera.Size findSizeAtLeast(List<Camera.Size> sizes, int width, int height) {
        // Comparing long and short sides lets a portrait request match a landscape sensor size.
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            // The largest size is tracked as the fallback for when no size covers the request;
            // with an empty list both stay null and null is returned.
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
            if (Math.max(size.width, size.height) >= longSide && Math.min(size.width, size.height) >= shortSide
                    && (best == null || size.width * size.height < best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }

    /**
     * The largest size within width x height (either way round), else the smallest one.
     */
    public Camera.Size findSmallerSize(List<Camera.Size> sizes, int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        Camera.Size best = null;
        Camera.Size smallest = null;
        for (Camera.Size size : sizes) {
            if (smallest == null || size.width * size.height < smallest.width * smallest.height) {
                smallest = size;
            }
            // A size qualifies only if both its long and short sides fit; among those, the largest
            // area wins, and the smallest size overall is the fallback.
            if (Math.max(size.width, size.height) <= longSide && Math.min(size.width, size.height) <= shortSide
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : smallest;
    }

    /**
     * Turns the picture upright: the sensor's mounting angle plus the device rotation (0, 90,
     * 180, 270) at capture time.
     */
    public Bitmap correctBitmapOrientation(int cameraId, Bitmap bitmap, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For example, a front sensor at 270 with the device at 90 gives (270 - 90 + 360) %
            // 360 = 180. A back sensor at 90 with the device at 90 gives 180 as well.
            rotation = (info.orientation - orientation + 360) % 360;
        } else {
            rotation = (info.orientation + orientation) % 360;
        }
        // With no rotation the same bitmap object is returned; otherwise a new one is returned, so
        // callers cannot count on a copy.
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
