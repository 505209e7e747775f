// Stands in for the URS login SDK's entry point URSdk (not served).
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSErrorHandler;

public class URSdk {

    public static void createAPI(Context context, String product, String serverKey, String clientKey) throws SDKInitException {
        SDKManager.obtain().initSdk(context, product, serverKey, clientKey);
    }

    public static URSAPIBuilder customize(URSAPICallback callback) {
        return new URSAPIBuilder(callback);
    }

    public static Context getContext() {
        return SDKManager.obtain().getContext();
    }

    /**
     * No global error handler is registered through this SDK's callers.
     */
    public static URSErrorHandler getGlobalErrorHandler(int type) {
        return null;
    }

    /**
     * Drops the registered handlers and their pending messages; the SDK stays initialised.
     */
    public static void quit() {
        AbstractURSSdk.release();
    }
}
