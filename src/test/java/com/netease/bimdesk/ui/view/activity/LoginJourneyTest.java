/*
 * Exercises the SMS sign-in through the real login screen under Robolectric, with the local URS
 * server supplying the codes it sent. typeLogin and type fill the phone and code and tap login,
 * and other test classes use typeLogin to sign a user in. server reads answers with the stored
 * access token, so a test can compare the screens against what the server holds. texts and
 * shownTitles read back what the views show. The tests cover a first start through the info screen
 * to home, a start with a stored token, a sign-in left before its answer arrives, and a wrong or
 * missing code.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.loginapi.server.URSLocalServer;
import io.realm.Realm;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SMS login, typed into the app's own login screen, against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Types the phone and code into the login screen and taps its buttons, then leaves it: the app
     * finishes it after a login and the system destroys it, which stops its resend countdown from
     * posting into later tests.
     */
    static Activity typeLogin(String phone, boolean askCode, String code) throws Exception {
        // The destroyed activity is still returned so callers can read, through its shadow, what
        // it started or toasted before it was torn down.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LocalServers.idle();
        type(screen.get(), phone, askCode, code);
        screen.pause().stop().destroy();
        return screen.get();
    }

    private static void type(Activity login, String phone, boolean askCode, String code) throws Exception {
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(phone);
        // Without askCode no new code is requested, so a null code must rely on one already sent
        // to this phone; a null code is filled in from what the local URS server sent.
        if (askCode) Screens.tap(login.findViewById(R.id.tv_get_verify_code));
        ((EditText) login.findViewById(R.id.edt_verify_code))
                .setText(code != null ? code : URSLocalServer.sentCode(phone));
        Screens.tap(login.findViewById(R.id.btn_login));
    }

    /** The "result" of a server answer for the token login stored, read straight from the local server. */
    static JsonElement server(String pathAndQuery) throws Exception {
        // A plain GET under the signed-in user's stored token; a non-200 code fails the test with
        // the whole body as its message.
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + pathAndQuery).openConnection();
        c.setRequestProperty("access-token", PrefsCache.getString("access-token"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
            assertEquals(body.toString(), 200, body.get("code").getAsInt());
            return body.get("result");
        }
    }

    /** Every text shown in the view and its children. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Walks depth first, parent before children; EditText and Button extend TextView, so typed
        // and button text are included, and views are not checked for visibility.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static List<String> shownTitles(RecyclerView list) {
        // Measures with unspecified specs, then lays the list out 1080 wide and 10,000 high so its
        // rows get bound at once; rows without a file name view, such as headers, are skipped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (name != null) titles.add(name.getText().toString());
        }
        return titles;
    }

    @Test
    public void aNewUserSignsInFromTheLauncherWithAnSmsCodeAndReachesHomeThroughHisInfo() throws Exception {
        Realm realm = Realm.getDefaultInstance(); // a fresh install: no app info, no sign-in stored
        realm.executeTransaction(r -> r.delete(AppInfoPO.class));
        realm.close();
        // Removing the token together with the app info above makes the launcher treat the start
        // as a first install.
        PrefsCache.remove("access-token");
        FirstActivity first = AppStartTest.start();
        Screens.tap(first.findViewById(R.id.llSkipContainer));
        Activity login = Screens.next(first, LoginActivity.class);
        assertFalse(login.findViewById(R.id.tv_resend_sms_code).isShown()); // 重发 only once a code was sent
        type(login, "13800000001", true, null);
        Activity info = Screens.next(login, ImproveMyInfoActivity.class);

        ((EditText) info.findViewById(R.id.edt_user_name)).setText("张三");
        ((EditText) info.findViewById(R.id.edt_company)).setText("测试公司");
        // Focusing the job field is what opens the picker dialog; the idle lets the dialog show
        // before it is read.
        Screens.shown(info.findViewById(R.id.edt_job)).requestFocus();
        LocalServers.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        Screens.tap(picker.findViewById(R.id.tv_finish));
        assertFalse(picker.isShowing()); // 完成 closes the picker
        Screens.tap(info.findViewById(R.id.edt_job)); // 职位 tapped again, still focused
        assertTrue("the picker opens again", picker.isShowing());
        Screens.tap(picker.findViewById(R.id.tv_finish));
        String job = ((EditText) info.findViewById(R.id.edt_job)).getText().toString();
        // Closing with 完成 without a choice still fills in a job, so the field is not left empty.
        assertFalse(job.isEmpty());
        Screens.tap(info.findViewById(R.id.btn_enter_home));

        // The info typed on screen must have reached the server and marked the profile finished.
        JsonObject user = server("api/m/user").getAsJsonObject();
        assertEquals("张三", user.get("trueName").getAsString());
        assertEquals("测试公司", user.get("companyName").getAsString());
        assertTrue(user.get("finishInfo").getAsBoolean());

        // The project is created before home is reached so the home list has a known title to
        // load.
        server("api/m/project/create?prjTitle=" + URLEncoder.encode("一号楼", "UTF-8"));
        Activity home = Screens.next(info, HomeActivity.class);
        List<String> expected = new ArrayList<>();
        for (JsonElement p : server("api/m/project/all?prjStatus=1").getAsJsonArray()) {
            expected.add(p.getAsJsonObject().get("prjTitle").getAsString());
        }
        assertTrue(expected.contains("一号楼"));
        // Home shows the same active projects as the server, in the server's order.
        assertEquals(expected, shownTitles(home.findViewById(R.id.recyclerview_myproject)));
    }

    @Test
    public void aStartWithTheStoredTokenGoesStraightHome() throws Exception {
        // The sign-in stores a token; Screens.home then has to reach home from a start without the
        // login screen.
        typeLogin("13800000003", true, null);
        Screens.home();
    }

    @Test
    public void aSignInLeftBeforeItsAnswerArrivesGoesOnOnReturn() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LocalServers.idle();
        Activity login = screen.get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("13800000005");
        Screens.tap(login.findViewById(R.id.tv_get_verify_code));
        EditText code = (EditText) Screens.shown(login.findViewById(R.id.edt_verify_code));
        code.setText(URSLocalServer.sentCode("13800000005"));
        code.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's done signs in
        // Waits up to 400 × 5 ms = 2 s, but only while the main looper is idle, i.e. until the
        // background sign-in posts work back to it.
        for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle(); // the code is checked, the sign-in goes to the server
        Screens.awayAndBack(screen); // the user switches apps before the sign-in answers, and comes back
        // Once back in front, the screen starts the next one and finishes itself, as if the answer
        // had come while it was showing.
        assertNotNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void wrongOrEmptyCodeKeepsTheUserOnTheLoginScreen() throws Exception {
        // "000000x" is not the sent code, so nothing starts and the wrong-code toast shows.
        Activity login = typeLogin("13800000002", true, "000000x");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.wrong_sms_code), ShadowToast.getTextOfLatestToast());

        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.edt_user_name)).setText("13800000004");
        assertFalse(screen.get().findViewById(R.id.btn_login).isEnabled()); // no code: the login button is off
        screen.pause().stop().destroy();
    }
}
