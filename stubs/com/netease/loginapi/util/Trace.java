// Stands in for the URS login SDK's Trace log (not served).
package com.netease.loginapi.util;

import android.util.Log;

public class Trace {

    private static final String TAG = "URSdk";

    public static void p(Object tag, String format, Object... args) {
        String name = tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
        Log.d(TAG, name + ": " + (args.length == 0 ? format : String.format(format, args)));
    }

    public static boolean isLogoutEnabled(int level, String tag) {
        return Log.isLoggable(tag == null ? TAG : tag, level);
    }
}
