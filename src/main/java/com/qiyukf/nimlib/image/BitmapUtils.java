/*
 * Loads resource bitmaps, rotates images by their EXIF orientation and writes resized copies.
 * compressToTempFile accepts only some extensions and sends the file through compressAndSave,
 * which samples and scales toward about 1080 x 1080 pixels. createThumbnail sends it through
 * scaleAndSave, which fits it between the thumbnail bounds via computeFittedSize. Both save
 * helpers read the rotation through getExifRotation, recycle the bitmaps they decode or create and
 * report success as a Boolean. Callers create the target file first.
 */
package com.qiyukf.nimlib.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.UIKitContext;
import com.qiyukf.nim.uikit.session.viewholder.ThumbnailViewHolder;
import com.qiyukf.nimlib.util.file.CacheFiles;
import com.qiyukf.nimlib.util.file.FileUtils;
import com.qiyukf.nimlib.util.storage.FilePaths;
import com.qiyukf.nimlib.util.storage.FileType;
import com.qiyukf.nimlib.util.time.TimeUtils;
import com.qiyukf.unicorn.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    /**
     * Mutable pair; scaleAndSave overwrites its fields after fitting.
     */
    public static final class ImageSize {
        public int width = 0;
        public int height = 0;

        public ImageSize(int w, int h) {
            this.width = w;
            this.height = h;
        }
    }

    private static int getExifRotation(String path) {
        try {
            // EXIF codes 3, 6 and 8 map to 180, 90 and 270 degrees; every other code, mirrored
            // ones included, and an unreadable file give 0.
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            switch (orientation) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap loadFailPlaceholder() {
        try {
            return decodeResource(UIKitContext.getContext().getResources(), R.drawable.ysf_image_placeholder_fail);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadResourceBitmap(int resId) {
        try {
            return decodeResource(UIKitContext.getContext().getResources(), resId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decodeResource(Resources resources, int resId) {
        Bitmap localBitmap = null;
        Drawable image = resources.getDrawable(resId);
        if (image != null && (image instanceof BitmapDrawable)) {
            localBitmap = ((BitmapDrawable) image).getBitmap();
        }
        // A drawable that is not a BitmapDrawable leaves localBitmap null, so this throws; both
        // public loaders catch it and return null. The copy is immutable RGB_565 and has no alpha.
        return localBitmap.copy(Bitmap.Config.RGB_565, false);
    }

    public static Bitmap correctOrientation(String path, Bitmap bitmap) {
        // Returns null here; otherwise the input or a rotated copy. When a copy is returned the
        // input has been recycled, so callers must switch to the returned bitmap.
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return null;
        }

        try {
            int bitmapRotation = getExifRotation(path);

            if (bitmapRotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(bitmapRotation);

                Bitmap target = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, false);

                if (target != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return target;
                } else {
                    return bitmap;
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Reached with no rotation or after an OutOfMemoryError, returning the input untouched.
        return bitmap;
    }

    public static ImageSize computeFittedSize(float orgX, float orgY, float maxSize, float minSize) {
        if (orgX <= 0 || orgY <= 0) {
            // An unknown size gives a minSize square.
            return new ImageSize((int) minSize, (int) minSize);
        }

        // work on the long and the short edge, the result is swapped back at the end
        boolean isXvsY = true;
        float longEdge = orgY;
        float shortEdge = orgX;
        if (orgY < orgX) {
            isXvsY = false;
            longEdge = orgX;
            shortEdge = orgY;
        }

        float finalLong;
        float finalShort;
        // A short edge below minSize is scaled up to it, with the long edge capped at maxSize, so
        // the aspect can change; 50x200 with max 400 and min 100 gives 100x400.
        if (shortEdge < minSize) {
            finalLong = longEdge * (minSize / shortEdge);
            if (finalLong > maxSize) {
                finalLong = maxSize;
            }
            finalShort = minSize;
        } else if (!(longEdge > maxSize)) {
            finalLong = longEdge;
            finalShort = shortEdge;
        } else {
            // Scales the long edge down to maxSize and the short edge proportionally, but not
            // below minSize; 2000x4000 with max 400 becomes 200x400.
            float temp = maxSize / longEdge * shortEdge;
            finalShort = temp < minSize ? minSize : temp;
            finalLong = maxSize;
        }

        if (isXvsY) {
            return new ImageSize((int) finalShort, (int) finalLong);
        }

        return new ImageSize((int) finalLong, (int) finalShort);
    }

    public static File compressToTempFile(File sourceFile, String extName) {
        String sourcePath = sourceFile.getPath();
        String extNameLowerCase = extName.toLowerCase();
        // Only this check uses extName; the output is JPEG whatever the source type.
        if (!extNameLowerCase.contains("jpg") && !extNameLowerCase.contains("jpeg")
                && !extNameLowerCase.toLowerCase().contains("png") && !extNameLowerCase.toLowerCase().contains("bmp")
                && !extNameLowerCase.toLowerCase().contains("gif")) {
            return null;
        }
        // The name takes the extension of the source path, not extName, plus the current time.
        String fileName = FileUtils.getExtension(sourcePath);
        fileName = "temp_image_" + TimeUtils.currentTimeMillis() + "." + fileName;
        String targetFilePath = FilePaths.getWritePath(fileName, FileType.TYPE_TEMP);
        File targetFile = CacheFiles.createFile(targetFilePath);
        if (targetFile == null) {
            return null;
        }
        Boolean success = compressAndSave(sourceFile, targetFile, Bitmap.CompressFormat.JPEG);
        if (success) {
            return targetFile;
        }
        return null;
    }

    private static Boolean scaleAndSave(File srcFile, File target, int targetWidth, int targetHeight, Bitmap.CompressFormat compressFormat) {
        Boolean result = false;

        Bitmap srcBitmap = null;
        Bitmap targetBitmap = null;
        BufferedOutputStream targetStream = null;

        try {
            int[] arr = BitmapDecoder.decodeBound(srcFile.getPath());
            int srcWidth = arr[0];
            int srcHeight = arr[1];

            // targetWidth and targetHeight act as maxSize and minSize here; createThumbnail passes
            // the thumbnail max and min in that order.
            ImageSize targetSize = computeFittedSize(srcWidth, srcHeight, targetWidth, targetHeight);

            srcBitmap = BitmapDecoder.decodeSampled(srcFile.getPath(), targetSize.width, targetSize.height);
            if (srcBitmap == null) {
                return result;
            }

            int rotation = getExifRotation(srcFile.getAbsolutePath());
            float resizeRatio = 1;

            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            // The decoded size is kept when one edge is at least minSize while the other is at
            // most maxSize, or when it equals the fitted size; resizeRatio stays 1.
            if ((srcBitmap.getWidth() >= targetHeight && srcBitmap.getHeight() <= targetWidth)
                    || (srcBitmap.getHeight() >= targetHeight && srcBitmap.getWidth() <= targetWidth)
                    || (srcBitmap.getWidth() == targetSize.width && srcBitmap.getHeight() == targetSize.height)) {
                // keep the decoded size
            } else {
                // The larger ratio becomes the scale, and targetSize is rewritten into the source
                // region createBitmap reads before scaling. A decoded 50x60 fitted to 100x120
                // gives ratios 2 and 2, a region of 50x60 and a scale of 2.
                float ratioX = (float) targetSize.width / (float) srcBitmap.getWidth();
                float ratioY = (float) targetSize.height / (float) srcBitmap.getHeight();
                resizeRatio = ratioX;
                if (ratioX >= ratioY) {
                    targetSize.width = srcBitmap.getWidth();
                    targetSize.height = (int) ((float) targetSize.height / ratioX);
                } else {
                    resizeRatio = ratioY;
                    targetSize.width = (int) ((float) targetSize.width / ratioY);
                    targetSize.height = srcBitmap.getHeight();
                }
            }

            matrix.postScale(resizeRatio, resizeRatio);

            // With no rotation or scaling the decoded bitmap is written directly, so both
            // variables hold one object; the isRecycled checks in finally stop a second recycle.
            if (rotation == 0 && resizeRatio == 1) {
                targetBitmap = srcBitmap;
            } else {
                targetBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, targetSize.width,
                        targetSize.height, matrix, true);
            }

            targetStream = new BufferedOutputStream(new FileOutputStream(target));
            // Quality 60 is ignored by PNG.
            targetBitmap.compress(compressFormat, 60, targetStream);
            targetStream.flush();

            result = true;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on the early null return too, closing the stream and recycling both bitmaps.
            if (targetStream != null) {
                try {
                    targetStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }

            if (targetBitmap != null && !targetBitmap.isRecycled()) {
                targetBitmap.recycle();
            }
        }

        return result;
    }

    private static Boolean compressAndSave(File srcFile, File target, Bitmap.CompressFormat compressFormat) {
        Boolean result = false;

        Bitmap srcBitmap = null;
        Bitmap targetBitmap = null;

        try {
            // Sampling uses a whole number from a truncated root, so the decoded bitmap can stay
            // above the target and sizeRatio finishes the reduction; a decoded 1333x1000 gives
            // about 0.935.
            int sampleSize = BitmapSampler.getSampleSizeForFile(srcFile.getAbsolutePath());

            srcBitmap = BitmapDecoder.decodeSampled(srcFile.getPath(), sampleSize);
            if (srcBitmap == null) {
                return result;
            }

            int rotation = getExifRotation(srcFile.getAbsolutePath());

            // scale down to about 1080 x 1080 pixels
            float sizeRatio = (float) Math.sqrt((1080f * 1080f) / ((float) srcBitmap.getWidth() * srcBitmap.getHeight()));

            // Images at or under the target area are never enlarged; a copy is made only to rotate
            // or shrink.
            if (rotation != 0 || sizeRatio < 1) {
                try {
                    Matrix matrix = new Matrix();

                    if (rotation != 0) {
                        matrix.postRotate(rotation);
                    }

                    if (sizeRatio < 1) {
                        matrix.postScale(sizeRatio, sizeRatio);
                    }

                    targetBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
                            srcBitmap.getWidth(), srcBitmap.getHeight(),
                            matrix, true);
                } catch (OutOfMemoryError e) {
                    // no memory for the transformed copy, the decoded bitmap is saved instead
                }
            }

            // Each branch writes at quality 70 and closes the stream in finally, so an exception
            // from compress still releases the file and reaches the outer catch with result still
            // false.
            if (targetBitmap != null) {
                BufferedOutputStream targetStream = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    targetBitmap.compress(compressFormat, 70, targetStream);
                    targetStream.flush();
                } finally {
                    targetStream.close();
                }

                result = true;

                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle();
                }

                if (!targetBitmap.isRecycled()) {
                    targetBitmap.recycle();
                }
            } else {
                BufferedOutputStream targetStream = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    srcBitmap.compress(compressFormat, 70, targetStream);
                    targetStream.flush();
                } finally {
                    targetStream.close();
                }

                result = true;

                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String createThumbnail(File imageFile) {
        // The thumbnail path reuses the source file name in the thumbnail area, so sources with
        // the same name map to one path.
        String thumbFileName = FilePaths.getWritePath(imageFile.getName(), FileType.TYPE_THUMB_IMAGE);

        File thumbFile = CacheFiles.createFile(thumbFileName);
        if (thumbFile == null) {
            return null;
        }
        Boolean success = scaleAndSave(imageFile, thumbFile, ThumbnailViewHolder.getThumbMaxSize(),
                ThumbnailViewHolder.getThumbMinSize(), Bitmap.CompressFormat.JPEG);
        if (success) {
            return thumbFileName;
        } else {
            // A failed scale deletes the created file so no partial thumbnail stays behind.
            CacheFiles.deleteFile(thumbFileName);
            return null;
        }
    }
}
