// Stand-in for Cordova Android (org.apache.cordova.CordovaPlugin): a native service the page calls by name.
package org.apache.cordova;

import org.json.JSONException;

public class CordovaPlugin {
    public CordovaWebView webView;
    public CordovaInterface cordova;

    public final void privateInitialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /** True when the action was handled; the default handles none. */
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** TRUE or FALSE to allow or block a request of the page; null leaves it to the others. */
    public Boolean shouldAllowRequest(String url) {
        return null;
    }
}
