package com.yanzhenjie.permission;

/**
 * Shown before a request whose permissions were denied once; the request goes on from the listener.
 */
public interface Rationale {

    void showRequestPermissionRationale(int requestCode, Executor executor);
}
