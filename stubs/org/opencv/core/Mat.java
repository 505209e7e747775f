// Stand-in for OpenCV's matrix (org.opencv.core.Mat): only the handle of a native matrix; no OpenCV library is loaded behind it, so a matrix holds no pixels.
package org.opencv.core;

public class Mat {

    public final long nativeObj;

    public Mat() {
        this(0L);
    }

    /** Wraps a native matrix made elsewhere (by the image library). */
    public Mat(long addr) {
        nativeObj = addr;
    }

    /** Rows and columns: none without the native library. */
    public int rows() {
        return 0;
    }

    public int cols() {
        return 0;
    }
}
