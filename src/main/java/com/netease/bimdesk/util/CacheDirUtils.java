package com.netease.bimdesk.util;

import android.content.Context;

import java.io.File;

public class CacheDirUtils {

    /**
     * A named folder under the app's cache directory; the caller creates it when missing.
     */
    public static File getCacheDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    public static File getShareLogoDir(Context context) {
        File dir = getCacheDir(context, "share_logo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
