// Stand-in for Cordova Android (org.apache.cordova.CordovaWebView): the web view with its plugins; runs the page's plugin calls and sends results back.
package org.apache.cordova;

import android.view.View;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class CordovaWebView {

    private final SystemWebViewEngine engine;
    private final Map<String, String> pluginClasses;
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();
    private CordovaInterface cordova;

    public CordovaWebView(SystemWebViewEngine engine, Map<String, String> pluginClasses) {
        this.engine = engine;
        this.pluginClasses = pluginClasses;
    }

    public void init(CordovaInterface cordova) {
        this.cordova = cordova;
        engine.init(this);
    }

    public View getView() {
        return engine.getView();
    }

    public SystemWebViewEngine getEngine() {
        return engine;
    }

    public void loadUrlIntoView(String url) {
        engine.getView().loadUrl(url);
    }

    /** Runs the script in the page, on the UI thread. */
    public void sendJavascript(final String script) {
        final WebView view = engine.getView();
        view.post(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(script, null);
            }
        });
    }

    /** The plugin declared for the service in config.xml, made on first use; null when none is. */
    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        String className = pluginClasses.get(service);
        if (plugin == null && className != null) {
            try {
                plugin = (CordovaPlugin) Class.forName(className).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create plugin " + className, e);
            }
            plugin.privateInitialize(cordova, this);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /** A call of the page: the service's plugin runs the action, and the page hears the result. */
    public void exec(String service, String action, String callbackId, String arguments) {
        CallbackContext callback = new CallbackContext(callbackId, this);
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            callback.sendResult(false, CallbackContext.STATUS_CLASS_NOT_FOUND, "Class not found: " + service);
            return;
        }
        try {
            if (!plugin.execute(action, new CordovaArgs(new JSONArray(arguments)), callback)) {
                callback.sendResult(false, CallbackContext.STATUS_INVALID_ACTION, "Invalid action: " + action);
            }
        } catch (JSONException e) {
            callback.sendResult(false, CallbackContext.STATUS_JSON_EXCEPTION, e.getMessage());
        }
    }

    /** The first plugin that decides; null when none does. */
    public synchronized Boolean shouldAllowRequest(String url) {
        for (CordovaPlugin plugin : plugins.values()) {
            Boolean allowed = plugin.shouldAllowRequest(url);
            if (allowed != null) {
                return allowed;
            }
        }
        return null;
    }

    public Object postMessage(String id, Object data) {
        return cordova.onMessage(id, data);
    }
}
