// Stand-in for Cordova Android (org.apache.cordova.engine.SystemWebViewEngine): an android.webkit.WebView with the plugin bridge, page events and the external HTTP loader.
package org.apache.cordova.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.HttpResourceLoader;

import java.io.IOException;

public class SystemWebViewEngine {

    private final WebView webView;
    private CordovaWebView parentWebView;
    private volatile HttpResourceLoader httpResourceLoader;

    public SystemWebViewEngine(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SystemWebViewClient());
        webView.setWebChromeClient(new SystemWebChromeClient(this));
    }

    public void init(CordovaWebView parentWebView) {
        this.parentWebView = parentWebView;
        webView.addJavascriptInterface(new SystemExposedJsApi(parentWebView), "_cordovaNative");
    }

    public WebView getView() {
        return webView;
    }

    /** Requests the loader accepts are fetched by it instead of the web view. */
    public void setExternalHttpResourceLoader(HttpResourceLoader loader) {
        httpResourceLoader = loader;
    }

    Object postMessage(String id, Object data) {
        return parentWebView == null ? null : parentWebView.postMessage(id, data);
    }

    private class SystemWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            postMessage("onPageStarted", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            postMessage("onPageFinished", url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // A request is blocked only when a plugin answers FALSE, so it goes ahead when no
            // plugin decides; Cordova's plugin manager instead falls back to a default policy that
            // refuses most URLs outside data:, blob:, about:blank and local files.
            if (parentWebView != null && Boolean.FALSE.equals(parentWebView.shouldAllowRequest(url))) {
                return new WebResourceResponse("text/plain", "UTF-8", null);
            }
            HttpResourceLoader loader = httpResourceLoader;
            if (loader == null || !loader.accept(url)) {
                return null;
            }
            try {
                CordovaResourceApi.OpenForReadResult result = loader.open(url);
                String[] type = result.mimeType == null ? new String[]{null} : result.mimeType.split(";");
                String charset = null;
                for (int i = 1; i < type.length; i++) {
                    String param = type[i].trim();
                    if (param.toLowerCase().startsWith("charset=")) charset = param.substring(8);
                }
                return new WebResourceResponse(type[0] == null ? null : type[0].trim(), charset, result.inputStream);
            } catch (IOException e) {
                return new WebResourceResponse("text/plain", "UTF-8", 502, "Bad Gateway", null, null);
            }
        }
    }
}
