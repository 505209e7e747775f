/*
 * Computes sample sizes for downsampling images: a power of two that fits the cached GL maximum
 * texture size, a sample from requested dimensions, and a sample that targets about 1080 x 1080
 * pixels from a file's decoded bounds.
 */
package com.qiyukf.nimlib.image;

import android.opengl.GLES10;

public final class BitmapSampler {

    /**
     * Cached GL limit; -1 until first queried, and a non-positive query result is not cached, so
     * the next call queries again.
     */
    private static int maxTextureSize = -1;

    public static final int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }

        int[] textureSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSizeArray, 0);
        maxTextureSize = textureSizeArray[0];
        return maxTextureSize;
    }

    public static final int getFittedPowerOfTwo(int powerOfTwo, int width, int height) {
        int max = getMaxTextureSize();
        int size = powerOfTwo;

        // powerOfTwo is returned unchanged unless the limit is known and an edge exceeds it.
        // Otherwise size grows by one until each edge divided by it fits the limit; e.g. width
        // 5000, max 2048, start 1 stops at 3.
        if (max > 0 && (width > size || height > size)) {
            while (width / (float) size > max || height / (float) size > max) {
                size += 1;
            }

            if ((size & (size - 1)) == 0) {
                return size;
            }

            // Not a power of two: counts shifts until zero and returns the next power above; size
            // 3 gives cnt 2, so 4.
            int cnt = 0;
            while (size > 0) {
                size >>= 1;
                cnt++;
            }
            return 1 << cnt;
        }

        return size;
    }

    public static int calculateInSampleSize(int imageWidth, int imageHeight,
                                            int reqWidth, int reqHeight) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            return 1;
        }

        if (reqWidth <= 0 && reqHeight <= 0) {
            return 1;
        }

        // A missing request side follows the image's aspect ratio, rounded; e.g. 4000x3000 with
        // reqHeight 300 gives reqWidth 400.
        if (reqWidth <= 0) {
            reqWidth = (int) ((float) (imageWidth * reqHeight) / imageHeight + 0.5f);
        } else if (reqHeight <= 0) {
            reqHeight = (int) ((float) (imageHeight * reqWidth) / imageWidth + 0.5f);
        }

        int inSampleSize = 1;
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            final int heightRatio = Math.round((float) imageHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) imageWidth / (float) reqWidth);

            inSampleSize = heightRatio >= widthRatio ? widthRatio : heightRatio;
            // A ratio rounds to 0 when one side is under half its request.
            if (inSampleSize == 0) {
                inSampleSize = 1;
            }

            final float totalPixels = imageWidth * imageHeight;

            final float totalReqPixelsCap = 2 * reqWidth * reqHeight;

            // Grows the sample until decoded pixels are at most twice the requested area;
            // 4000x3000 to 400x300 gives ratios 10, and 120,000 <= 240,000 keeps 10.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    public static int getSampleSizeForFile(String filePath) {
        int[] ret = BitmapDecoder.decodeBound(filePath);
        int originWidth = ret[0];
        int originHeight = ret[1];
        if (originWidth > 0 && originHeight > 0) {
            float reqPixels = 1080f * 1080f;
            // Square root of the area ratio, truncated; 4000x3000 gives about 3.2, so 3. Images
            // under that area give 0 and fall back to 1.
            int actualSize = (int) Math.sqrt(originWidth * originHeight / reqPixels);
            if (actualSize > 0) {
                return actualSize;
            }
        }
        return 1;
    }
}
