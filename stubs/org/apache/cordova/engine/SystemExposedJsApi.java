// Stand-in for Cordova Android (org.apache.cordova.engine.SystemExposedJsApi): the page's bridge, window._cordovaNative.exec(secret, service, action, callbackId, argsJson).
package org.apache.cordova.engine;

import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaWebView;

public class SystemExposedJsApi {
    private final CordovaWebView webView;

    SystemExposedJsApi(CordovaWebView webView) {
        this.webView = webView;
    }

    /** Runs on the bridge thread, as plugins expect; results come back through cordova.callbackFromNative. */
    @JavascriptInterface
    public String exec(int bridgeSecret, String service, String action, String callbackId, String arguments) {
        webView.exec(service, action, callbackId, arguments);
        return "";
    }
}
