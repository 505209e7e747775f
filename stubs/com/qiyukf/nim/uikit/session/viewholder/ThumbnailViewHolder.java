// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nim.uikit.session.viewholder.ThumbnailViewHolder): the thumbnail size bounds, from the screen's shorter side.
package com.qiyukf.nim.uikit.session.viewholder;

import android.util.DisplayMetrics;

import com.qiyukf.nim.uikit.UIKitContext;

public class ThumbnailViewHolder {

    public static int getThumbMaxSize() {
        return screenMin() / 2;
    }

    public static int getThumbMinSize() {
        return screenMin() / 4;
    }

    private static int screenMin() {
        DisplayMetrics metrics = UIKitContext.getContext().getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
