package com.netease.bimdesk.ui;

import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.ArrayMap;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.util.StatisUtils;
import java.lang.reflect.Field;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric (picked up by name): the device values a phone has, and the local
 * servers, are in place before BimApplication starts. Tests share one process, so what the last
 * start's onTerminate released is set up again, as a new process would have it.
 */
public class TestBimApplication extends BimApplication {
    @Override
    public void onCreate() {
        try {
            Field configs = StatisUtils.class.getDeclaredField("configs");
            configs.setAccessible(true);
            if (configs.get(null) == null) configs.set(null, new ArrayMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ConnectivityManager network = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(network.getActiveNetworkInfo(), "mTypeName", "WIFI");
        try {
            LocalServers.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** At each test's end: what its taps started finishes there, not in the next test's start. */
    @Override
    public void onTerminate() {
        try {
            LocalServers.idle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.onTerminate();
    }
}
