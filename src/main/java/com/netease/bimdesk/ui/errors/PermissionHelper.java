/*
 * Requests runtime permissions through the PermissionRequests builder, from either an Activity or
 * a Fragment. Storage and camera each have their own request code, and every other set shares one
 * code, so a result handler can tell only those three groups apart.
 */
package com.netease.bimdesk.ui.errors;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.PermissionRequests;

/**
 * Results come back to BaseActivity / BaseFragment onRequestPermissionsResult; BaseActivity only
 * forwards request codes starting with "10".
 */
public class PermissionHelper {

    /**
     * Result handlers tell requests apart by these codes; every call to requestPermissions shares
     * 1003.
     */
    private static final int REQUEST_STORAGE = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_OTHER = 1003;

    /**
     * Read and write storage are always requested together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(Activity activity) {
        PermissionRequests.requestBuilder(activity).requestCode(REQUEST_STORAGE).permissions(STORAGE).start();
    }

    /**
     * The fragment overloads start the request from the fragment, so the result comes back to the
     * fragment rather than the activity.
     */
    public static void requestStoragePermission(Fragment fragment) {
        PermissionRequests.requestBuilder(fragment).requestCode(REQUEST_STORAGE).permissions(STORAGE).start();
    }

    public static void requestCameraPermission(Activity activity) {
        PermissionRequests.requestBuilder(activity).requestCode(REQUEST_CAMERA)
                .permissions(Manifest.permission.CAMERA).start();
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        PermissionRequests.requestBuilder(activity).requestCode(REQUEST_OTHER).permissions(permissions).start();
    }

    public static void requestPermissions(Fragment fragment, String[] permissions) {
        PermissionRequests.requestBuilder(fragment).requestCode(REQUEST_OTHER).permissions(permissions).start();
    }
}
