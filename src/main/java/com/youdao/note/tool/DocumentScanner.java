/*
 * Wraps the native image routines in a process-wide singleton: a bitmap becomes an OpenCV Mat, a
 * document quadrilateral is detected or built from eight coordinates, and the image is deskewed to
 * that quad and copied into a new ARGB_8888 bitmap. Failures are logged or reported as null rather
 * than thrown.
 */
package com.youdao.note.tool;

import android.graphics.Bitmap;
import android.util.Log;

import com.youdao.note.tool.img.EdgeDetector;
import com.youdao.note.tool.img.ImageProcess;
import com.youdao.note.tool.img.RealTimeDetector;

import org.opencv.core.Mat;

public class DocumentScanner {
    private final String tag = getClass().getSimpleName();

    private static final boolean assertionsOff = true;

    /**
     * The holder class defers creating the instance until the first getInstance call, and class
     * initialization guarantees one instance.
     */
    private static final class InstanceHolder {
        private final static DocumentScanner instance = new DocumentScanner();
    }

    public static DocumentScanner getInstance() {
        return InstanceHolder.instance;
    }

    private RealTimeDetector detector;

    /**
     * Returns null when the input is null, deskewing fails, the native library did not load, or
     * the copy into the bitmap fails; quad must be non-null.
     */
    public Bitmap detectAndCorrect(Bitmap originBitmap, boolean gray, EdgeDetector.DetectedQuad quad) {
        Bitmap bitmap = null;
        boolean result;
        if (originBitmap == null) {
            Log.e(tag, "Origin bitmap cannot be null");
        } else {
            Mat mat = ImageProcess.toMat(originBitmap);
            Mat dst = EdgeDetector.deskew(mat, quad, gray);
            if (dst != null && EdgeDetector.isLoaded()) {
                // The output bitmap is sized to the deskewed Mat's columns and rows, not to the
                // source bitmap.
                bitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.ARGB_8888);
                mat = EdgeDetector.deskew(mat, quad, gray);
                result = ImageProcess.matToBitmap(mat, bitmap);
                if (result) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    public EdgeDetector.DetectedQuad detectQuad(Bitmap originBitmap) {
        if (originBitmap == null) {
            Log.e(tag, "Origin bitmap cannot be null");
        } else if (EdgeDetector.isLoaded()) {
            Mat input = ImageProcess.toMat(originBitmap);
            return EdgeDetector.detect(input);
        } else {
            Log.e(tag, "Load Image lib failed");
        }
        return null;
    }

    public EdgeDetector.DetectedQuad quadFromPoints(int[] points) {
        EdgeDetector.DetectedQuad quad = null;
        if (points != null) {
            if (!assertionsOff && points.length != 8) {
                throw new AssertionError();
            }
            quad = EdgeDetector.quadFromPoints(points);
        }
        return quad;
    }

    public void release() {
        if (detector != null) {
            detector.close();
        }
    }
}
