package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import org.apache.cordova.engine.SystemExposedJsApi;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app Cordova pages: a page's plugin call reaches HelloPlugin and its answer comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    static CordovaAppActivity page(String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CordovaAppActivity.class).putExtra("key_config",
                new CordovaAppActivity.PageConfig.Builder().setTitle(title).setUrl(LocalServers.start() + "m/#/upgrade?type=0").build());
        CordovaAppActivity a = Robolectric.buildActivity(CordovaAppActivity.class, i).setup().get();
        LocalServers.idle();
        return a;
    }

    /** What the page hears back for one call through window._cordovaNative.exec. */
    static String call(CordovaAppActivity a, String action, String args) throws Exception {
        WebView web = a.findViewById(R.id.bim_webview);
        ((SystemExposedJsApi) shadowOf(web).getJavascriptInterface("_cordovaNative")).exec(0, "HelloPlugin", action, "cb1", args);
        LocalServers.idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void aPageCallsThePluginAndHearsItsAnswer() throws Exception {
        CordovaAppActivity a = page("升级");
        assertEquals("升级", ((android.widget.TextView) a.findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv)).getText().toString());
        assertEquals("cordova.callbackFromNative(\"cb1\",true,1,[\"Hello, 王\"],false);", call(a, "greet", "[\"王\"]"));
    }

    @Test
    public void unknownActionsAndMissingArgumentsAnswerTheirErrors() throws Exception {
        CordovaAppActivity a = page("升级");
        assertEquals("cordova.callbackFromNative(\"cb1\",false,7,[\"Invalid action: fly\"],false);", call(a, "fly", "[]"));
        String missing = call(a, "showDialActionSheet", "[]");
        assertEquals(missing, true, missing.startsWith("cordova.callbackFromNative(\"cb1\",false,8,"));
    }
}
