/*
 * Static helpers that read device, locale, screen and network facts from Android system services.
 * getDeviceHash builds an identifier by concatenating IMEI, Android ID, Wi-Fi MAC address and
 * device model and hashing the result with SHA-1 into hex; IMEI and MAC are read only when the app
 * holds READ_PHONE_STATE or ACCESS_WIFI_STATE. The class keeps no state, so each call queries the
 * system again.
 */
package com.netease.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.netease.analytics.log.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DeviceInfo {

    public static String getSdkVersion() {
        return "2.1";
    }

    public static String getDeviceHash(Context ctx) {
        // Stays empty when READ_PHONE_STATE is not granted, so the hash then depends only on the
        // other three parts.
        String imei = DeviceInfo.getImei(ctx);
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // A missing Android ID is replaced so that the concatenation does not contain the text
        // null.
        if(androidId == null || androidId.toLowerCase().equals("")) {
            androidId = "";
        }
        // getMacAddress runs twice here, and each run queries WifiManager again.
        String mac = DeviceInfo.getMacAddress(ctx) == null ? "" : DeviceInfo.getMacAddress(ctx);
        String deviceModel = DeviceInfo.getDeviceModel();
        // The parts are joined with no separator, so different splits of the same characters
        // produce the same hash.
        return DeviceInfo.sha1(imei + androidId + mac + deviceModel);
    }

    static String sha1(String s) {
        try {
            // The algorithm name SHA selects SHA-1 in the Java security providers.
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA");
            byte[] result = digest.digest(s.getBytes("UTF-8"));
            // Signum 1 makes the digest unsigned; toString(16) drops leading zeros, so the result
            // can be shorter than 40 hex digits.
            BigInteger bigInt = new BigInteger(1, result);
            return bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getPlatform(){

        return "nativeAndroid";
    }

    public static String getImei(Context ctx){
        String SystemIMEI = "";
        PackageManager pm = ctx.getPackageManager();
        // Checking the permission first avoids the SecurityException that getDeviceId would raise
        // without it.
        if(pm.checkPermission(android.Manifest.permission.READ_PHONE_STATE, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            SystemIMEI = tm.getDeviceId();
        }
        return SystemIMEI;
    }

    public static String getDefaultValue() {
        return null;
    }

    public static String getDeviceType(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Each axis is pixels divided by dots per inch; e.g. 1080 by 1920 at 480 dpi gives 2.25
        // and 4 inches, a diagonal of about 4.59, so Phone; only diagonals over 9 inches count as
        // Tablet.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        return screenInches > 9.0D?"Tablet":"Phone";
    }

    public static String getOsName(){

        return "Android";
    }

    public static String getMacAddress(Context ctx){

        WifiInfo info = null;
        PackageManager pm = ctx.getPackageManager();
        String macAddress = null;
        if(pm.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED){
            WifiManager wifi = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
            // Failures from getConnectionInfo are logged and leave info null, so the method then
            // returns null.
            try {
                info = wifi.getConnectionInfo();
            } catch (Exception e) {
                Logger.info(DeviceInfo.class.getSimpleName(), "Failed to getConnectionInfo");
            }
            if(info != null){
                macAddress = info.getMacAddress();
            }
        } else {
            Logger.info(DeviceInfo.class.getSimpleName(), "Failed to get mac address due to Application does not have permission ACCESS_WIFI_STATE.");
        }

        return macAddress;
    }

    public static String getUserAgent(){
        return String.format("", getOsName(), Build.VERSION.RELEASE);
    }

    public static String getScreenResolution(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        String resolution = "";
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Width and height are joined with no separator.
        resolution = width + "" + height;
        return resolution;
    }

    public static String getDeviceModel(){

        return android.os.Build.MODEL;
    }

    public static String getNetworkOperator(Context context){
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    public static String getLanguage(){
        // Language name as displayed in the default locale, so the text varies with the user's
        // locale.
        return Locale.getDefault().getDisplayLanguage();
    }

    /**
     * Wi-Fi is checked first and counts even while still connecting; otherwise the telephony
     * network type is sorted into three groups of cases.
     */
    public static String getNetworkType(Context ctx) {
        ConnectivityManager mgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mgr != null) {
            NetworkInfo wifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null && wifi.isConnectedOrConnecting()) {
                return "wifi";
            }
        }

        TelephonyManager tmgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (tmgr != null) {
            networkType = tmgr.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                // Numeric codes 14 and 15 are grouped with the HSPA and EVDO cases.
                case 14:
                case 15:
                    return "";

                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "";

                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "";
            }
        }

        // Reached when no telephony service exists or the network type matches no listed case,
        // including NETWORK_TYPE_UNKNOWN.
        return "unreachable";
    }

    /**
     * Unlike getMacAddress, this checks no permission and catches no exception before calling
     * getConnectionInfo.
     */
    static WifiInfo getWifiInfo(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo();
    }

    public static String getCountry(){
        return Locale.getDefault().getDisplayCountry();
    }

    public static String getSsid(Context ctx) {
        WifiInfo info = DeviceInfo.getWifiInfo(ctx);
        // A null connection info gives an empty string instead of null.
        return info == null ? "" : info.getSSID();
    }

    public static String getBssid(Context ctx) {
        WifiInfo info = DeviceInfo.getWifiInfo(ctx);
        return info == null ? "" : info.getBSSID();
    }
}
