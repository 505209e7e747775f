/*
 * Static bitmap helpers with no shared state. They load images from a path, a file URI or Fresco's
 * disk cache, and save them as JPEG; the gallery save builds on saveBitmapAsJpeg. Other helpers
 * draw derived images: a circle crop, a black-and-white thumbnail, a blurred copy and text
 * avatars. Each of these returns a new bitmap, except addWatermark, which paints onto the bitmap
 * it is given.
 */
package com.netease.bimdesk.ui.errors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * BitmapFactory.decodeFile returns null when the path cannot be opened or decoded, so callers
     * must handle null.
     */
    public static Bitmap loadBitmapFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The image behind uri from a local file or Fresco's disk cache; null when neither has it.
     */
    public static Bitmap loadCachedBitmap(Uri uri) {
        // File URIs are decoded directly from disk without going through Fresco.
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try {
            // The key is built the way Fresco builds it for an ImageRequest of this URI, so there
            // is only a hit if the pipeline fetched the image before. Only file-backed resources
            // are decoded; any other resource type falls through to null.
            BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(
                    DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null));
            if (resource instanceof FileBinaryResource) {
                return BitmapFactory.decodeFile(((FileBinaryResource) resource).getFile().getPath());
            }
        } catch (RuntimeException e) {
            // Fresco not initialised: nothing cached.
        }
        return null;
    }

    /**
     * Writes at JPEG quality 90. The result is false for a null bitmap, for a path that cannot be
     * opened, or when compress itself reports failure.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The return happens inside try, so the finally block still closes the stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves into the public Pictures folder and the media store; returns the file path, or null
     * when saving failed.
     */
    public static String saveBitmapToGallery(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs call runs only when the folder is missing; if it cannot be created, nothing
        // is written and the method returns null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file is named after the current time in milliseconds plus .jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!saveBitmapAsJpeg(bitmap, file.getPath())) {
            return null;
        }
        try {
            MediaStore.Images.Media.insertImage(com.netease.bimdesk.ui.BimApplication.getInstance().getContentResolver(),
                    file.getPath(), file.getName(), null);
        } catch (Exception ignored) {
            // The file is saved even when the media store does not index it.
        }
        return file.getPath();
    }

    /**
     * Crops the centred square of the source and draws it as a circle. For example, a 200x100
     * source gives size 100, and the shader shifts left by 50, so source columns 50 to 150 fill
     * the circle.
     */
    public static Bitmap toCircleBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Both offsets are negative or zero, so the shorter side is untouched and only the longer
        // side is centred.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The circle fills the square: centre at size/2 and radius size/2. Corners outside it stay
        // transparent in the ARGB_8888 output.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * A black-and-white copy of the bitmap scaled to width x height.
     */
    public static Bitmap binarizeThumbnail(Bitmap source, int width, int height) {
        // Scales the source first, then binarises each pixel. Grey is a weighted sum with weights
        // 30, 59 and 11 that add up to 100. Pure red (255,0,0) gives 76, which is below 128, so it
        // becomes black; white gives 255 and stays white. Alpha is kept unchanged.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // The array holds exactly one row per height and is read with a stride of width, matching
        // the scaled bitmap.
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int gray = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
            int v = gray >= 128 ? 255 : 0;
            pixels[i] = Color.argb(Color.alpha(c), v, v, v);
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * A softened, washed-out copy: scaled down and back up, with lowered saturation.
     */
    public static Bitmap blurBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Shrinks each side to an eighth but never below 1 px. For example, 100x20 becomes 12x2.
        // Drawing that back at full size with FILTER_BITMAP_FLAG smears the detail, which gives
        // the blur.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 8), Math.max(1, h / 8), true);
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0.3 keeps 30% of the colour, which gives the washed-out look.
        cm.setSaturation(0.3f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(output).drawBitmap(small, null, new android.graphics.Rect(0, 0, w, h), paint);
        return output;
    }

    /**
     * Writes the time, location and weather into the bottom-left corner of a mutable bitmap;
     * ratio scales the text with the bitmap.
     */
    public static void addWatermark(Context context, Bitmap bitmap, float ratio, String location, String weather) {
        // A Canvas cannot be built on an immutable bitmap, so such input, like null, is skipped
        // silently.
        if (bitmap == null || !bitmap.isMutable()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text is 14dp scaled by ratio. For example, at density 3 and ratio 2 the size is 84 px.
        paint.setTextSize(14 * density * ratio);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
                .format(new java.util.Date());
        Canvas canvas = new Canvas(bitmap);
        float x = 12 * density * ratio;
        float line = paint.getTextSize() * 1.4f;
        // The same margin x is used from the left edge and from the bottom edge.
        float y = bitmap.getHeight() - x;
        // Lines are drawn bottom-up: weather sits lowest, then location, then time. A null or
        // empty entry is skipped without leaving a gap.
        for (String text : new String[]{weather, location, time}) {
            if (text != null && text.length() > 0) {
                canvas.drawText(text, x, y, paint);
                y -= line;
            }
        }
    }

    /**
     * The first character of the name on a coloured circle.
     */
    public static Drawable createInitialAvatarDrawable(Context context, String name, int width, int height) {
        // Passes only the first character, for example "Alice" gives "A". An empty name gives
        // empty text, and a null name throws.
        return createTextAvatar(context, name.length() > 0 ? name.substring(0, 1) : "", width, height);
    }

    /**
     * The last two characters of the name (given names) on a coloured circle.
     */
    public static Drawable createAvatarDrawable(Context context, String name, int width, int height) {
        // Names longer than two characters keep their last two, for example "ABCD" gives "CD";
        // shorter names are used whole.
        return createTextAvatar(context, name.length() > 2 ? name.substring(name.length() - 2) : name, width, height);
    }

    /**
     * width or height of -1 means 40dp.
     */
    private static Drawable createTextAvatar(Context context, String text, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        // Any non-positive size, not just -1, falls back to 40dp.
        int w = width > 0 ? width : (int) (40 * density);
        int h = height > 0 ? height : (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x4A, 0x90, 0xE2));
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Two characters use a third of the shorter side and one character uses half. For a 120 px
        // square that is 40 px or 60 px.
        paint.setTextSize(Math.min(w, h) / (text.length() > 1 ? 3f : 2f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative, so subtracting half of (ascent + descent) moves the baseline
        // down until the glyphs are centred vertically.
        canvas.drawText(text, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
