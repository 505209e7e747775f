// Stand-in for the zxing Android capture library's OpenCamera: an opened android.hardware.Camera.
package com.google.zxing.client.android.camera.open;

import android.hardware.Camera;

public final class OpenCamera {
    private final int index;
    private final Camera camera;

    public OpenCamera(int index, Camera camera) {
        this.index = index;
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getIndex() {
        return index;
    }
}
