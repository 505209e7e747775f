// Stand-in for Cordova Android (org.apache.cordova.CallbackContext): sends one plugin result back to the page through cordova.callbackFromNative.
package org.apache.cordova;

import org.json.JSONObject;

public class CallbackContext {
    static final int STATUS_OK = 1;
    static final int STATUS_CLASS_NOT_FOUND = 2;
    static final int STATUS_INVALID_ACTION = 7;
    static final int STATUS_JSON_EXCEPTION = 8;
    static final int STATUS_ERROR = 9;

    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void success(String message) {
        sendResult(true, STATUS_OK, message);
    }

    public void error(String message) {
        sendResult(false, STATUS_ERROR, message);
    }

    /** Only the first result of a call reaches the page. */
    synchronized void sendResult(boolean success, int status, String message) {
        // A second result is dropped silently here; Cordova's CallbackContext also drops it, but
        // it logs a warning first.
        if (finished) {
            return;
        }
        finished = true;
        webView.sendJavascript("cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success + ","
                + status + ",[" + JSONObject.quote(message) + "],false);");
    }
}
