// Stand-in for the crash reporter SDK (com.netease.nis.bugrpt.CrashHandler): no crash service here; user-defined logs go to the device log.
package com.netease.nis.bugrpt;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashHandler {

    private static String userTag;
    private static final Map<String, String> userParams = new HashMap<>();

    public static void init(Context context) {
    }

    /** Kept for the reports that a crash service would receive. */
    public static void setUserTag(String tag) {
        userTag = tag;
    }

    public static void addUserParam(Map<String, String> params) {
        userParams.putAll(params);
    }

    public static void uploadUserDefineLog(String key, String value) {
        Log.i("CrashHandler", key + ": " + value);
    }
}
