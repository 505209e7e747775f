/*
 * Opens the system app-details settings screen for this package from an Activity, support Fragment
 * or platform Fragment, so the result returns to that component under the stored request code.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

class AppSettingsExecutor implements SettingExecutor {

    private Object target;
    private int requestCode;

    AppSettingsExecutor(@NonNull Object target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        // getContext throws IllegalArgumentException for any target that is not one of the three
        // supported component types.
        final Context context = PermissionUtils.getContext(target);
        final Intent setting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        setting.setData(Uri.fromParts("package", context.getPackageName(), null));

        startSettingActivity(target, setting, requestCode);
    }

    private static void startSettingActivity(Object object, Intent intent, int requestCode) {
        // A target of any other type is passed over without error, so no activity starts.
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void cancel() {
    }
}
