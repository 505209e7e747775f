package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission request interface.
 */

public class PermissionRequests {

    /**
     * Judge that the permission was granted.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // Below Android M permissions are granted at install time, so this returns true without
        // checking. An empty list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                final boolean hasPermission = ContextCompat.checkSelfPermission(
                        context, permission) == PackageManager.PERMISSION_GRANTED;
                // Stops at the first permission not granted, so the result is true only when every
                // one is granted.
                if (!hasPermission)
                    return false;
            }
        }
        return true;
    }

    /**
     * Judge whether there is a permission has been denied and you do not prompt.
     *
     * @param activity    activity.
     * @param permissions the granted of permissions filed will be inspected.
     *
     * @return true, there are permissions that have been denied and never ask again;
     * false, not.
     */
    public static boolean anyDenied(@NonNull Activity activity, @NonNull List<String> permissions) {
        // Returns true as soon as any permission has no rationale to show. An empty list returns
        // false.
        for (String permission : permissions) {

            final boolean shouldShow = PermissionUtils.shouldShowRationale(activity, permission);

            if (!shouldShow)
                return true;
        }
        return false;
    }

    /**
     * Judge whether there is a permission has been denied and you do not prompt.
     *
     * @param fragment    fragment.
     * @param permissions the granted of permissions filed will be inspected.
     *
     * @return true, there are permissions that have been denied and never ask again; false, not.
     */
    public static boolean anyDenied(@NonNull Fragment fragment, @NonNull List<String> permissions) {
        // Same rule as the Activity overload, checked through the support Fragment.
        for (String permission : permissions) {
            final boolean shouldShow = PermissionUtils.shouldShowRationale(fragment, permission);
            if (!shouldShow)
                return true;
        }
        return false;
    }

    /**
     * Setting Executor.
     *
     * @param activity    {@link Activity}.
     * @param requestCode request code.
     *
     * @return {@link SettingExecutor}.
     */
    @NonNull
    public static SettingExecutor settingExecutor(@NonNull Activity activity, int requestCode) {
        return new AppSettingsExecutor(activity, requestCode);
    }

    /**
     * Setting Executor.
     *
     * @param fragment    {@link Fragment}.
     * @param requestCode request code.
     *
     * @return {@link SettingExecutor}.
     */
    @NonNull
    public static SettingExecutor settingExecutor(@NonNull Fragment fragment, int requestCode) {
        return new AppSettingsExecutor(fragment, requestCode);
    }

    /**
     * Get the request permission builder.
     */
    @NonNull
    public static RequestBuilder requestBuilder(@NonNull Activity activity) {
        return new ObjectContextHolder(activity);
    }

    /**
     * Get the request permission builder.
     */
    @NonNull
    public static RequestBuilder requestBuilder(@NonNull Fragment fragment) {
        return new ObjectContextHolder(fragment);
    }

    /**
     * Expects grantResults to be at least as long as permissions, or this throws
     * ArrayIndexOutOfBoundsException. Exactly one callback method is called.
     */
    public static void dispatchResult(int requestCode, @NonNull String[] permissions,
                                      int[] grantResults, @NonNull PermissionCallback callback) {
        final List<String> grantList = new ArrayList<String>();
        final List<String> deniedList = new ArrayList<String>();

        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                grantList.add(permissions[i]);
            else
                deniedList.add(permissions[i]);
        }

        // A single denial reports only the denied list; the granted ones are dropped. An empty
        // permissions array counts as all granted.
        if (deniedList.isEmpty())
            callback.onGranted(requestCode, grantList);
        else
            callback.onDenied(requestCode, deniedList);
    }
}
