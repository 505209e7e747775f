// Stand-in for Cordova Android (org.apache.cordova.CordovaActivity): reads res/xml/config.xml (plugins, preferences), hosts the web view and loads the page.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.apache.cordova.engine.SystemWebViewEngine;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class CordovaActivity extends Activity {
    public static String TAG = "CordovaActivity";

    protected CordovaWebView appView;
    protected CordovaPreferences preferences;
    protected CordovaInterface cordovaInterface;
    private final Map<String, String> pluginClasses = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadConfig();
        cordovaInterface = new CordovaInterface() {
            @Override
            public Activity getActivity() {
                return CordovaActivity.this;
            }

            @Override
            public Object onMessage(String id, Object data) {
                return CordovaActivity.this.onMessage(id, data);
            }
        };
    }

    /** The <feature> plugins and <preference> values of res/xml/config.xml, when the app has one. */
    protected void loadConfig() {
        preferences = new CordovaPreferences();
        int id = getResources().getIdentifier("config", "xml", getPackageName());
        if (id == 0) {
            return;
        }
        String feature = null;
        try (XmlResourceParser xml = getResources().getXml(id)) {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = xml.getAttributeValue(null, "name");
                if ("feature".equals(xml.getName())) {
                    feature = name;
                } else if ("param".equals(xml.getName()) && "android-package".equals(name) && feature != null) {
                    pluginClasses.put(feature, xml.getAttributeValue(null, "value"));
                } else if ("preference".equals(xml.getName()) && name != null) {
                    preferences.set(name, xml.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            // Any read error stops the app here, whereas Cordova's config parser prints the stack
            // trace and carries on without the rest of the file.
            throw new RuntimeException("Cannot read config.xml", e);
        }
    }

    /** Makes the web view, lets createViews place it, then connects the plugins. */
    protected void init() {
        appView = makeWebView();
        createViews();
        appView.init(cordovaInterface);
    }

    protected CordovaWebView makeWebView() {
        return new CordovaWebView(new SystemWebViewEngine(this), pluginClasses);
    }

    protected void createViews() {
        appView.getView().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(appView.getView());
        appView.getView().requestFocusFromTouch();
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrlIntoView(url);
    }

    /** Page events; "exit" closes the screen. */
    public Object onMessage(String id, Object data) {
        // Only "exit" is acted on; Cordova's activity also handles "onReceivedError" here.
        if ("exit".equals(id)) {
            finish();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            // Only the WebView is destroyed; Cordova's activity also blanks the page and tells its
            // plugins of the destroy.
            appView.getEngine().getView().destroy();
        }
    }
}
