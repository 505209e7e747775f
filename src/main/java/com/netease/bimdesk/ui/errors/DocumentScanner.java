package com.netease.bimdesk.ui.errors;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.youdao.note.tool.img.EdgeDetector;

/**
 * Static entry to the document edge detector in com.youdao.note.tool.
 */
public class DocumentScanner {

    /**
     * The four corners (top-left, top-right, bottom-right, bottom-left), or null when none found.
     */
    public static Point[] detectCorners(Bitmap bitmap) {
        EdgeDetector.DetectedQuad quad = com.youdao.note.tool.DocumentScanner.getInstance().detectQuad(bitmap);
        if (quad == null) {
            return null;
        }
        return new Point[]{quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft};
    }

    /**
     * The quadrilateral given by points, straightened into a rectangle.
     */
    public static Bitmap cropImage(Bitmap bitmap, Point[] points) {
        int[] coords = new int[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            coords[2 * i] = points[i].x;
            coords[2 * i + 1] = points[i].y;
        }
        com.youdao.note.tool.DocumentScanner scanner = com.youdao.note.tool.DocumentScanner.getInstance();
        return scanner.detectAndCorrect(bitmap, false, scanner.quadFromPoints(coords));
    }
}
