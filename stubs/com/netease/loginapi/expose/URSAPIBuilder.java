// Stands in for the URS login SDK's URSAPIBuilder (not served): an SDK instance with its callback.
package com.netease.loginapi.expose;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.URSdkImpl;

public class URSAPIBuilder {

    private final URSAPICallback callback;
    private Object tag;
    private Progress progress;
    private int minInterval;
    private boolean interruptErrorDisallowed;

    public URSAPIBuilder(URSAPICallback callback) {
        this.callback = callback;
    }

    public URSAPIs build() {
        return new URSdkImpl(URSdk.getContext(), this);
    }

    public URSAPICallback getCallback() {
        return callback;
    }

    public Object getTag() {
        return tag;
    }

    public Progress getProgress() {
        return progress;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public boolean isInterruptErrorDisallowed() {
        return interruptErrorDisallowed;
    }
}
