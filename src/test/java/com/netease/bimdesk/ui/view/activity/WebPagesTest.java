/*
 * Opens the app's Cordova web screen under Robolectric, either through the approval flow or
 * directly, and talks to it as a page would. call hands one request to the JavaScript interface
 * that the WebView registers as "_cordovaNative" and idles the local servers. It then returns the
 * last JavaScript the WebView evaluated, which is the answer sent back to the page. The tests
 * compare those answers and also check the screen's title, its loaded address and the actions that
 * follow a call.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.vo.AppInfo;
import org.apache.cordova.engine.SystemExposedJsApi;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app Cordova pages, opened from the screens that show them: a page's plugin call reaches HelloPlugin and its answer comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Builds the screen directly from an intent carrying a PageConfig, without passing through the
     * screens that would open it. setup takes the activity through create, start and resume.
     * Idling afterwards lets the page load settle before any call is made.
     */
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
        // Only the last evaluated script is returned, so a call is judged by the final script it
        // causes.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void anApprovalsProgressOpensFromTheProjectHomeAsAPageWhosePluginCallsAreAnswered() throws Exception {
        PhotoUploadJourneyTest.login("13800033001");
        // The project and the approval process are created through the API as the logged-in user,
        // who is also the only assignee. Each id is read from its response's result object.
        String prjId = PhotoUploadJourneyTest.call("POST", "api/m/project/create?prjTitle=Pages")
                .getAsJsonObject("result").get("prjId").getAsString();
        String prsId = PhotoUploadJourneyTest.call("POST", "api/m/process/create?prjId=" + prjId + "&prsTitle=Order&assignees="
                + AppInfo.getInstance().getUserId()).getAsJsonObject("result").get("prsId").getAsString(); // as the web page starts one
        HomeActivity home = Screens.home();
        Screens.tap(Screens.row(home.findViewById(R.id.recyclerview_myproject), "Pages"));
        Activity project = Screens.next(home, ProjectDetailHomeActivity.class);
        // The first child of the category tab strip holds the tabs. Tapping the one labelled "审批"
        // shows the approval list that contains the process's row.
        Screens.tap(Screens.row((ViewGroup) ((ViewGroup) project.findViewById(R.id.category_tab)).getChildAt(0), "审批"));
        Screens.tap(Screens.row(project.findViewById(R.id.page_container).findViewById(R.id.recycler_view), "Order"));
        Activity approval = Screens.next(project, ApprovalDetailActivity.class);
        Screens.tap(approval.findViewById(R.id.rv_approval_progress));

        CordovaAppActivity a = Screens.next(approval, CordovaAppActivity.class);
        assertEquals("审批进度", ((TextView) a.findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv)).getText().toString());
        String url = shadowOf((WebView) a.findViewById(R.id.bim_webview)).getLastLoadedUrl();
        // The loaded address must end with the approval progress route carrying both ids, so a
        // page opened for the wrong project or process fails here.
        assertTrue(url, url.endsWith("m/#/approveprogress?prjId=" + prjId + "&prsId=" + prsId));
        assertEquals("cordova.callbackFromNative(\"cb1\",true,1,[\"Hello, 王\"],false);", call(a, "greet", "[\"王\"]"));
        // This call's answer is not checked. The call must leave a popup whose call button, once
        // tapped, starts an activity dialling the given number.
        call(a, "showDialActionSheet", "[\"13800033009\",\"王五\"]"); // the page offers to call an approver
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_make_phone_call));
        assertEquals("tel:13800033009", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownActionsAndMissingArgumentsAnswerTheirErrors() throws Exception {
        CordovaAppActivity a = page("升级");
        // An action that HelloPlugin does not know is answered with a failure that names the
        // action.
        assertEquals("cordova.callbackFromNative(\"cb1\",false,7,[\"Invalid action: fly\"],false);", call(a, "fly", "[]"));
        String missing = call(a, "showDialActionSheet", "[]");
        // Only the failure prefix and its code are checked for missing arguments, not the message
        // text. The whole answer serves as the assertion's message.
        assertEquals(missing, true, missing.startsWith("cordova.callbackFromNative(\"cb1\",false,8,"));
    }
}
