/*
 * Classifies the device's active connection through the application-wide context. getNetworkState
 * separates wifi, proxied mobile ("wap"), 3g and 2g, while getNetworkTypeName reports every mobile
 * link as "wap". Both return "disconnect" when the connectivity service or active network is
 * missing, and "unknown" for other transports. is3GNetwork refines the mobile case from the
 * telephony network type.
 */
package com.netease.bimdesk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.bimdesk.ui.BimApplication;

public class NetworkUtils {
    public static boolean networkChecked = true;
    public static String networkType = "wifi";
    public static boolean networkChanged = false;

    /**
     * 检测当前网络状态
     *
     * @return "disconnect"、"wifi"、"wap"、"3g"、"2g" 或 "unknown"
     */

    public static String getNetworkState() {

        ConnectivityManager connManager = (ConnectivityManager) BimApplication
                .getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return "disconnect";
            } else if (activeNetInfo.isConnected()) {
                String strNetworkType = activeNetInfo.getTypeName();
                if ("WIFI".equalsIgnoreCase(strNetworkType)) {
                    return "wifi";
                } else if ("MOBILE".equalsIgnoreCase(strNetworkType)) {
                    // A set default proxy host is checked before the 3g/2g split, so a proxied LTE
                    // link still reports "wap".
                    if (!TextUtils.isEmpty(Proxy.getDefaultHost())) {
                        return "wap";
                    }
                    if (is3GNetwork()) {
                        return "3g";
                    } else {
                        // Any mobile type not listed in is3GNetwork, including an unknown one,
                        // counts as 2g.
                        return "2g";
                    }
                }
                return "unknown";
            }
        }

        // Also reached when an active network exists but is not connected.
        return "disconnect";
    }

    /**
     * 检测当前网络类型，移动网络一律返回 "wap"
     */
    public static String getNetworkTypeName() {
        // Stays "disconnect" when the service is missing or the active network is not connected.
        String strNetworkType = "disconnect";

        ConnectivityManager connManager = (ConnectivityManager) BimApplication
                .getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                strNetworkType = "disconnect";
            } else if (activeNetInfo.isConnected()) {
                String type = activeNetInfo.getTypeName();
                if ("WIFI".equalsIgnoreCase(type)) {
                    strNetworkType = "wifi";
                } else if ("MOBILE".equalsIgnoreCase(type)) {
                    strNetworkType = "wap";
                } else {
                    strNetworkType = "unknown";
                }
            }
        }

        return strNetworkType;
    }

    /**
     * True for the EVDO, UMTS, HSPA-family, eHRPD and LTE types, so LTE counts as 3g here; false
     * for any other type or when the telephony service is unavailable.
     */
    private static boolean is3GNetwork() {
        TelephonyManager teleMgr = (TelephonyManager) BimApplication
                .getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            switch (teleMgr.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;

                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * True only for an active network that is connected, whatever its transport.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BimApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public static boolean isWifi() {
        // getNetworkTypeName returns lowercase "wifi", which this case-insensitive comparison
        // still matches; "wap", "unknown" and "disconnect" give false.
        String type = getNetworkTypeName();
        return "WIFI".equalsIgnoreCase(type);
    }
}
