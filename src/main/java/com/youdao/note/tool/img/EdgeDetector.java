/*
 * Java front end to native edge detection: a static initializer loads two native libraries and
 * records success, detect passes a Mat's native address and turns the eight returned ints into a
 * DetectedQuad, and deskew hands the quad's corners back to native code to warp the source into a
 * new Mat. Callers should check isLoaded first, since native methods throw UnsatisfiedLinkError
 * when linking failed.
 */
package com.youdao.note.tool.img;

import android.graphics.Point;

import org.opencv.core.Mat;

public class EdgeDetector {
    private static native int[] _detectFile(String path, int scale);

    private static native int[] _detect(long mat);

    private static native boolean _deskew(long src, long dst, int[] points, boolean gray);

    private static native int[] _correctRect(int[] origin, int width, int height);

    private static boolean loaded = false;

    static {
        // A missing library leaves loaded false instead of failing class initialization.
        try {
            System.loadLibrary("ynote_lib_img");
            System.loadLibrary("Edge");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }

    }

    private final static boolean assertionsOff = true;

    /**
     * synchronized lets only one thread run native detection at a time.
     */
    public static synchronized DetectedQuad detect(Mat rgbMat) {
        int[] quad = _detect(rgbMat.nativeObj);
        DetectedQuad detectedQuad = quadFromPoints(quad);
        return detectedQuad;
    }

    /**
     * Values are x,y pairs in the order top-left, top-right, bottom-right, bottom-left: {0,0,
     * 100,0, 100,200, 0,200} gives top-right (100,0) and bottom-left (0,200). A null array yields
     * null.
     */
    public static DetectedQuad quadFromPoints(int[] quad) {
        DetectedQuad detectedQuad = null;
        if (quad != null) {
            if (!assertionsOff && quad.length != 8) {
                throw new AssertionError();
            }
            detectedQuad = new DetectedQuad();
            detectedQuad.topLeft = new Point(quad[0], quad[1]);
            detectedQuad.topRight = new Point(quad[2], quad[3]);
            detectedQuad.bottomRight = new Point(quad[4], quad[5]);
            detectedQuad.bottomLeft = new Point(quad[6], quad[7]);
        }
        return detectedQuad;
    }

    public static Mat deskew(Mat src, DetectedQuad quad, boolean gray) {
        Mat dst = new Mat();
        // A false result from native code returns null in place of the unfilled dst.
        boolean result = _deskew(src.nativeObj, dst.nativeObj, quad.toIntArray(), gray);
        if (result) {
            return dst;
        }

        return null;
    }

    public static class DetectedQuad {
        public DetectedQuad() {
            topLeft = new Point();
            topRight = new Point();
            bottomRight = new Point();
            bottomLeft = new Point();
        }

        public Point topLeft;
        public Point topRight;
        public Point bottomRight;
        public Point bottomLeft;

        public int[] toIntArray() {
            return new int[] {
                    topLeft.x, topLeft.y,
                    topRight.x, topRight.y,
                    bottomRight.x, bottomRight.y,
                    bottomLeft.x, bottomLeft.y
            };
        }

    }

    public static boolean isLoaded() {
        return loaded;
    }

}
