/*
 * Static helpers that take an Activity, support Fragment or platform Fragment as a plain Object
 * and branch on its runtime type to reach a Context or to ask whether a permission rationale is
 * due.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * <p>Permission ToolKits.</p>
 */
class PermissionUtils {

    /**
     * Fragments resolve to their host activity; any other type throws IllegalArgumentException
     * naming its class.
     */
    static Context getContext(Object object) {
        if (object instanceof Activity) {
            return ((Activity) object);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        } else {
            throw new IllegalArgumentException("The " + object.getClass().getName() + " is not support.");
        }
    }

    /**
     * Rationale for permissions.
     *
     * @param object      {@link Activity}, {@link Fragment}, etc.
     * @param permissions one or more permission.
     */
    static boolean shouldShowRationale(Object object, String... permissions) {
        // Below API 23 permissions are granted at install time, so false is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean rationale = false;
            for (String permission : permissions) {
                if (object instanceof Activity) {
                    rationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, permission);
                } else if (object instanceof Fragment) {
                    rationale = ((Fragment) object).shouldShowRequestPermissionRationale(permission);
                } else if (object instanceof android.app.Fragment) {
                    rationale = ((android.app.Fragment) object).shouldShowRequestPermissionRationale(permission);
                }

                // Returns true at the first permission needing a rationale; with three permissions
                // where the second yields true, the third is never checked. Unsupported object
                // types leave rationale false.
                if (rationale)
                    return true;
            }
        }
        return false;
    }
}
