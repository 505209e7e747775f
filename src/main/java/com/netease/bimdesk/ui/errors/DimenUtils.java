/*
 * Turns dp values into pixels and reads screen and status-bar sizes, all from the display metrics
 * of the application or the given context. It can also capture a view as a bitmap.
 */
package com.netease.bimdesk.ui.errors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.netease.bimdesk.ui.BimApplication;

public class DimenUtils {

    private static DisplayMetrics metrics() {
        return BimApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel. At density 2.75, 10dp gives 27.5
        // + 0.5, truncated to 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPixels(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Draws the view as it is laid out now into a new bitmap.
     */
    public static Bitmap captureView(View view) {
        // Each side is at least 1 because createBitmap rejects zero. A view that has not been laid
        // out yet gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
