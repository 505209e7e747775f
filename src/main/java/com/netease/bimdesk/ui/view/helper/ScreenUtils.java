/*
 * Converts density-independent units to pixels and reads the screen size, all from the display
 * metrics of the given context's resources. The outer static methods only forward to the single
 * Companion instance, so Java callers get the same result from ScreenUtils.dpToPx and
 * ScreenUtils.Companion.dpToPx.
 */
package com.netease.bimdesk.ui.view.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ScreenUtils {
    /**
     * The only Companion instance; its private constructor keeps other code from creating more.
     */
    public static final Companion Companion = new Companion();

    public static int getScreenWidth(Context context) {
        return Companion.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return Companion.getScreenHeight(context);
    }

    public static int dpToPx(Context context, float dp) {
        return Companion.dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Companion.spToPx(context, sp);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * 获取手机屏幕宽度(单位：px)
         *
         * @param context context
         * @return screen width
         */
        public final int getScreenWidth(Context context) {
            Resources mResources = context.getResources();
            DisplayMetrics dm = mResources.getDisplayMetrics();
            // Read fresh on each call, so the value follows the metrics of whichever context is
            // passed.
            return dm.widthPixels;
        }

        /**
         * 获取手机屏幕高度(单位：px)
         *
         * @param context context
         * @return screen height
         */
        public final int getScreenHeight(Context context) {
            Resources mResources = context.getResources();
            DisplayMetrics dm = mResources.getDisplayMetrics();
            return dm.heightPixels;
        }

        /**
         * dp转换成px
         *
         * @param context context
         * @param dp      dp
         * @return px
         */
        public final int dpToPx(Context context, float dp) {
            Resources r = context.getResources();
            // applyDimension multiplies dp by the metrics density and the cast truncates toward
            // zero: 10dp at density 2.625 gives 26.25, returned as 26.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, r.getDisplayMetrics());
        }

        /**
         * sp转换成px
         *
         * @param context context
         * @param sp      sp
         * @return px
         */
        public final int spToPx(Context context, float sp) {
            Resources r = context.getResources();
            // Works like dpToPx but scales by scaledDensity, which also folds in the user's font
            // size setting: 14sp at a scaledDensity of 3.0 gives 42.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    sp, r.getDisplayMetrics());
        }
    }
}
