/*
 * Builds and fires a runtime permission request for an Activity or support Fragment held as a
 * plain Object. The setters store values and return this for chaining; start either hands a
 * Rationale an Executor whose execute performs the request, or requests at once when no rationale
 * is set or PermissionUtils reports none is needed.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

class ObjectContextHolder implements RequestBuilder {

    private final Object target;
    /**
     * Starts as an empty array, so calling start without permissions passes an empty array rather
     * than null.
     */
    private String[] permissions = new String[0];
    private int requestCode;
    private Rationale rationale;

    ObjectContextHolder(Object target) {
        this.target = target;
    }

    @NonNull
    @Override
    public RequestBuilder permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    @Override
    public void start() {
        if (rationale != null && PermissionUtils.shouldShowRationale(target, permissions)) {
            rationale.showRequestPermissionRationale(requestCode, new Executor() {
                @Override
                public void execute() {
                    request();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            request();
        }
    }

    private void request() {
        // A target that is neither an Activity nor a support Fragment is silently ignored.
        if (target instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) target, permissions, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(permissions, requestCode);
        }
    }
}
