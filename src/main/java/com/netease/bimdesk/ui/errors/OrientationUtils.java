package com.netease.bimdesk.ui.errors;

public class OrientationUtils {

    /**
     * Device rotation (0, 90, 180 or 270) from the accelerometer's x and y axes.
     */
    public static int getRotationAngle(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? 0 : 180;
        }
        return y > 0 ? 90 : 270;
    }
}
