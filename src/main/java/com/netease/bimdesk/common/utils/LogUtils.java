/*
 * Writes one message at debug level to android.util.Log under the caller's tag.
 */
package com.netease.bimdesk.common.utils;

import android.util.Log;

public class LogUtils {

    public static void debugWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
