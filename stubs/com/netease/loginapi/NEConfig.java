// Stands in for the URS login SDK's NEConfig (not served): the SDK's settings. The service address is
// the setting "urs.host" (a system property; the local stand-in service sets it when it starts).
package com.netease.loginapi;

import android.content.Context;
import android.content.SharedPreferences;

public class NEConfig {

    public static String HOST = System.getProperty("urs.host", "http://www.login-host.example");
    public static String HTTPS_HOST = System.getProperty("urs.host", "https://www.login-host.example");
    public static final boolean SDK_DEBUG = false;

    private static String sProduct;
    private static String sServerPublicKey;
    private static String sClientPrivateKey;
    private static String sUserName;
    private static Double sLongitude;
    private static Double sLatitude;

    public static boolean https() {
        return HTTPS_HOST.startsWith("https:");
    }

    public static SharedPreferences getConfigSharedPreferences() {
        return SDKManager.obtain().getContext().getSharedPreferences("urs_config", Context.MODE_PRIVATE);
    }

    public static String getId() {
        return getConfigSharedPreferences().getString("id", null);
    }

    public static String getProduct() {
        return sProduct;
    }

    public static void setProduct(String product) {
        sProduct = product;
    }

    public static String getURSServerPublicKey() {
        return sServerPublicKey;
    }

    public static void setURSServerPublicKey(String key) {
        sServerPublicKey = key;
    }

    public static String getURSClientPrivateKey() {
        return sClientPrivateKey;
    }

    public static void setURSClientPrivateKey(String key) {
        sClientPrivateKey = key;
    }

    public static String getUserName() {
        return sUserName;
    }

    public static Double getLongitude() {
        return sLongitude;
    }

    public static Double getLatitude() {
        return sLatitude;
    }
}
