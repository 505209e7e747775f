package com.yanzhenjie.permission;

import android.support.annotation.NonNull;

/**
 * <p>Request permission builder.</p>
 */
public interface RequestBuilder {

    /**
     * Permissions, maybe multiple.
     */
    @NonNull
    RequestBuilder permissions(String... permissions);

    /**
     * Request code.
     */
    @NonNull
    RequestBuilder requestCode(int requestCode);

    /**
     * Set the prompt box that describes the authorization.
     */
    @NonNull
    RequestBuilder rationale(Rationale rationale);

    /**
     * Start requesting permission.
     */
    void start();
}
