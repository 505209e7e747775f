/*
 * Declares the native image routines and exposes two Java wrappers that move pixels between
 * Android Bitmaps and OpenCV Mats through native addresses. The static initializer loads one
 * native library and records whether it succeeded.
 */
package com.youdao.note.tool.img;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class ImageProcess {

    public static native void guassianBlur(int[] output, int[] input, int width, int height);

    private static native void balancing(long input, long output, double percent, boolean gray);

    private static native void rectify(long mHandleMat, long mOutputMat, long mMaskMat, int[] points);

    private static native boolean rectifyImage(String path, long mOutputMat, long mMaskMat, int[] points);

    private static native boolean rotateImage(String path, int angle);

    private static native void quadrangleLocation(long input, long output);

    public static native void scale(long mat, long matOut);

    private static native void edgeEnhancing(long mHandleMat, long mOutputMat, double k, boolean gray);

    private static native void blackEnhancing(long mHandleMat, long mOutputMat, double k, boolean gray);

    private static native void smooth(long mHandleMat, long mOutputMat);

    private static native void getAnimFrame(long start, long end, long animFrame, long texture, int frame_count, int current_frame);

    private static native boolean rectifyOriginImage(String fromPath, String toPath, long mOutputMat, int[] points);

    private static native long nBitmapToMat(Bitmap bitmap);

    private static native boolean nMatToBitmap(long mat, Bitmap bitmap);

    private static boolean loaded = false;

    static {
        // Catching UnsatisfiedLinkError keeps the class loadable; a native call afterwards throws
        // instead.
        try {
            System.loadLibrary("ynote_lib_img");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    public static Mat toMat(Bitmap bitmap) {
        // Native code returns a Mat address, which the Java Mat object wraps.
        return new Mat(nBitmapToMat(bitmap));
    }

    public static boolean matToBitmap(Mat mat, Bitmap bitmap) {
        // Returns the native success flag; the bitmap must already exist, since only it and the
        // Mat's native address are passed.
        return nMatToBitmap(mat.nativeObj, bitmap);
    }

}
