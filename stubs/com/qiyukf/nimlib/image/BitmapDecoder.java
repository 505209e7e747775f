// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.image.BitmapDecoder): reads an image file's size and decodes it sampled down.
package com.qiyukf.nimlib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /** {width, height} of the image file; {-1, -1} when it cannot be read. */
    public static int[] decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** Decoded with the sample size that brings it near width x height. */
    public static Bitmap decodeSampled(String path, int width, int height) {
        int[] bound = decodeBound(path);
        return decodeSampled(path, BitmapSampler.calculateInSampleSize(bound[0], bound[1], width, height));
    }

    public static Bitmap decodeSampled(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
