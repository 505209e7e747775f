/*
 * Static wrappers that forward to android.util.Log at the debug, info, warn and error levels.
 * error also passes the throwable, so its stack trace is logged.
 */
package com.netease.analytics.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
