// Stands in for the URS login SDK's error logger (not served): it reported to the URS log service; here it logs locally.
package com.netease.loginapi.util;

import android.util.Log;

public class SdkLogger {

    public static void e(Object tag, int code, Object message) {
        Log.e(tagOf(tag), "[" + code + "]" + message);
    }

    public static void e(Object tag, Object message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    private static String tagOf(Object tag) {
        return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
    }
}
