// Stand-in for Cordova Android (org.apache.cordova.engine.SystemWebChromeClient): reports the page's load progress as "loadingProgress".
package org.apache.cordova.engine;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SystemWebChromeClient extends WebChromeClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        parentEngine.postMessage("loadingProgress", newProgress);
    }
}
