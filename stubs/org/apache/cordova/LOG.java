// Stand-in for Cordova Android (org.apache.cordova.LOG): the log level of the Cordova stand-in.
package org.apache.cordova;

import android.util.Log;

public class LOG {
    public static int LOGLEVEL = Log.ERROR;

    /** "VERBOSE", "DEBUG", "INFO", "WARN" or "ERROR". */
    public static void setLogLevel(String level) {
        switch (level) {
            case "VERBOSE": LOGLEVEL = Log.VERBOSE; break;
            case "DEBUG": LOGLEVEL = Log.DEBUG; break;
            case "INFO": LOGLEVEL = Log.INFO; break;
            case "WARN": LOGLEVEL = Log.WARN; break;
            default: LOGLEVEL = Log.ERROR; break;
        }
    }

    public static void d(String tag, String message) {
        if (LOGLEVEL <= Log.DEBUG) Log.d(tag, message);
    }
}
