package com.netease.analytics;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.google.gson.JsonElement;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.loginapi.server.URSLocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** What the user does reaches the usage-statistics collector (property analytics.collector). */
@RunWith(RobolectricTestRunner.class)
public class UsageStatisticsTest {
    @Test
    public void aCameraModeSwitchIsSentToTheCollectorWhenTheAppComesBackToTheForeground() throws Exception {
        // Tests share one process: a tracker left by an earlier test's app is started afresh, as a new process would.
        if (ReflectionHelpers.getField(DataTracker.getInstance(), "context") != RuntimeEnvironment.getApplication()) {
            ReflectionHelpers.setStaticField(DataTracker.class, "instance", null);
            StatisUtils.initAnalytics(RuntimeEnvironment.getApplication());
        }
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LocalServers.idle();
        ((EditText) login.get().findViewById(R.id.edt_user_name)).setText("13800080031");
        Screens.tap(login.get().findViewById(R.id.tv_get_verify_code));
        ((EditText) login.get().findViewById(R.id.edt_verify_code)).setText(URSLocalServer.sentCode("13800080031"));
        Screens.tap(login.get().findViewById(R.id.btn_login));
        login.pause(); // the next screen covers the login screen
        ActivityController<TakePhotoActivity> camera = Robolectric.buildActivity(TakePhotoActivity.class).setup();
        login.stop().destroy(); // the app finished it after the login
        Screens.tap(camera.get().findViewById(R.id.ll_doc_tab));
        camera.pause().stop(); // the app goes to the background, and comes back: the tracker sends what it holds
        camera.restart().resume();
        LocalServers.idle();
        boolean found = false;
        for (JsonElement e : LocalServer.api().events()) {
            found |= e.isJsonObject() && e.getAsJsonObject().has("attributes")
                    && e.getAsJsonObject().getAsJsonObject("attributes").toString().contains("\"15116\"");
        }
        assertTrue(found);
    }
}
