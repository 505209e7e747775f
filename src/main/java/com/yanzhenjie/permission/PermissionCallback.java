/*
 * Receives a request's outcome: all granted permissions, or only the denied ones.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionCallback {

    void onGranted(int requestCode, List<String> grantPermissions);

    void onDenied(int requestCode, List<String> deniedPermissions);
}
