// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.utils.LogUtil): the SDK's log level.
package com.netease.cloud.nos.android.utils;

import android.util.Log;

public class LogUtil {
    private static int level = Log.INFO;

    public static void setLevel(int level) {
        LogUtil.level = level;
    }

    public static void d(String tag, String message) {
        if (level <= Log.DEBUG) Log.d(tag, message);
    }
}
