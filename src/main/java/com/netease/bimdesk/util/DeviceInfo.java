/*
 * Static readers of device and app facts, such as form factor, OS, brand, model, network type and
 * screen size. Each call takes them fresh from Build, the application's resources or system
 * services.
 */
package com.netease.bimdesk.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netease.bimdesk.ui.BimApplication;
import com.netease.analytics.DataTracker;

public class DeviceInfo {
	public static String getDeviceType() {
		return isTablet() ? "pad" : "phone";
	}

	public static boolean isTablet() {
		int layout = BimApplication.getInstance().getResources()
				.getConfiguration().screenLayout;
		// Masks the screen size bits; 3 and 4 are Android's large and xlarge sizes, and both count
		// as a tablet.
		layout &= 0xf;

		return layout >= 3;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceId() {
		return DataTracker.getInstance().getDeviceId();
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) BimApplication
				.getInstance().getApplicationContext()
				.getSystemService("connectivity");

		NetworkInfo ni = cm.getActiveNetworkInfo();
		// With no active network the fixed fallback string is returned; otherwise the lower-cased
		// type name, such as wifi or mobile.
		return ni != null ? ni.getTypeName().toLowerCase() : "unknow";
	}

	public static String getAppChannel() {
		return AppUtils.getChannelName();
	}

	public static String getAppVersion() {
		return "0.27.0";
	}

	public static String getCarrierName() {
		return "";
	}

	public static String getScreenResolution() {
		String result = "";
		DisplayMetrics dm = BimApplication.getInstance().getResources()
				.getDisplayMetrics();
		if (dm != null) {
			// Width is given first in the current orientation, so a portrait 1080 by 1920 screen
			// reads 1080x1920.
			result = dm.widthPixels + "x" + dm.heightPixels;
		}
		return result;
	}
}
