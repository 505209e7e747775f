/*
 * Single static helper that writes a message to android.util.Log at debug level.
 */
package com.netease.analytics.util;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
