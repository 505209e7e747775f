/*
 * Robolectric tests that drive the project member screens against local servers and check the
 * result both on screen and on the server. The app's own user signs in through the login screen
 * with appLogin, while other users are made directly over HTTP with otherUser. Server-side setup
 * and checks go through call, which wraps post. Screens are reached the way a user would reach
 * them, from the project menu or the notices. Each test takes fresh phone numbers from one shared
 * counter, so users made by different tests in the same JVM do not collide.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.loginapi.server.URSLocalServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J10/J11: the owner manages the members of his project through the member screens. */
@RunWith(RobolectricTestRunner.class)
public class MembersJourneyTest {
    /**
     * Seeded from the clock as (nanoTime % 1000) * 10000, a value between 0 and 9,990,000, so
     * separate runs tend to start at different numbers; phone() adds one per call.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    /**
     * LocalServers.start() must run before any test; call() calls it again and uses the string it
     * returns as the base address of the app server.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** A phone number no other test has used in this JVM. */
    static String phone() {
        // The counter is zero-padded to eight digits after "139", so 4,560,001 gives
        // "13904560001"; a counter above 99,999,999 would give a longer number.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Logs a fresh user in through the app's login screen; returns {userId, accessToken}. */
    static String[] appLogin(String phone) throws Exception {
        // Afterwards the app's AppInfo singleton and its cached prefs hold the new user, so index
        // 0 of the result is the user id and index 1 the access token, the same layout otherUser
        // returns.
        LoginJourneyTest.typeLogin(phone, true, null);
        return new String[]{AppInfo.getInstance().getUserId(), PrefsCache.getString("access-token")};
    }

    /** Another user, signed in straight against the servers (not the app's user). */
    static String[] otherUser(String phone) throws Exception {
        // The SMS login host comes from the "urs.host" system property, not from LocalServers.
        String urs = System.getProperty("urs.host") + "/v1/api/m/login/";
        post(urs + "sms", null, "mobile", phone);
        // The SMS code is the one the local URS server recorded for this phone when the sms
        // request was sent, so the sms post must come first.
        String t = post(urs + "smslogin", null, "mobile", phone, "smsCode", URSLocalServer.sentCode(phone))
                .get("result").getAsString();
        // The app token is exchanged at the app server without an access token, which yields the
        // new user's id and access token.
        JsonObject u = call(null, "api/m/login/urs", "appToken", t).getAsJsonObject();
        return new String[]{u.get("userId").getAsString(), u.get("accessToken").getAsString()};
    }

    /** The result of a call to the local app server, failing the test on an error code. */
    static JsonElement call(String token, String path, String... kv) throws Exception {
        JsonObject o = post(LocalServers.start() + path, token, kv);
        // The whole response JSON is the failure message, so a refusal shows the server's own
        // reason.
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("result");
    }

    /**
     * kv alternates names and values; an odd count throws at kv[i + 1]. Only values are
     * URL-encoded, so "members","a b" becomes "members=a+b". The access-token header is sent only
     * when token is not null.
     */
    static JsonObject post(String url, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("access-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes the whole body a single token; HttpURLConnection throws instead
        // of returning a body when the status is an error.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    /** The user's own sample project, made for him at his first login. */
    static JsonObject ownProject(String token) throws Exception {
        // Takes the first project in the list, which for a freshly logged-in user is expected to
        // be his sample project; an empty list throws.
        return call(token, "api/m/project/all").getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The member screen, opened from the named project's menu by its member count (N人). */
    static Activity memberScreen(String title) throws Exception {
        // Opens the project's menu by title; tapping the member count there starts
        // PrjMemberActivity, which Screens.next returns.
        ProjectMenuActivity menu = ProjectJobsTest.menu(title);
        Screens.tap(menu.findViewById(R.id.tv_member_num));
        return Screens.next(menu, PrjMemberActivity.class);
    }

    /**
     * roleCd as the given token's user sees it; ownerMakesAMemberAdmin expects 2 once the admin
     * item has been chosen.
     */
    static int role(String token, String prjId, String userId) throws Exception {
        return call(token, "api/m/project/member/info", "prjId", prjId, "userId", userId)
                .getAsJsonObject().get("roleCd").getAsInt();
    }

    /** The member card: the popup that the row of the member shown with the given text opens. */
    private static View card(Activity screen, String member) throws Exception {
        Screens.tap(Screens.row(screen.findViewById(R.id.followers_list), member));
        // The card is the latest popup window the application has shown, so it must be read right
        // after the tap, before anything else opens a popup.
        View card = Screens.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(Screens.text(card), Screens.text(card).contains(member));
        return card;
    }

    /**
     * The server's answer is used directly as a boolean.
     */
    private static boolean isMember(String token, String prjId, String userId) throws Exception {
        return call(token, "api/m/project/member/check", "prjId", prjId, "userId", userId).getAsBoolean();
    }

    @Test
    public void ownerMakesAMemberAdmin() throws Exception {
        String[] me = appLogin(phone());
        JsonObject prj = ownProject(me[1]);
        String prjId = prj.get("prjId").getAsString();
        String[] b = otherUser(phone());
        // Gives the second user a name, so his row and card can be found by that text.
        call(b[1], "api/m/user/modify", "trueName", "钱博");
        call(me[1], "api/m/project/member/add", "prjId", prjId, "members", b[0]);

        Activity screen = memberScreen(prj.get("prjTitle").getAsString());
        // Two rows: the owner and the member just added.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.followers_list)).getAdapter().getItemCount());
        Screens.tap(card(screen, "钱博").findViewById(R.id.tv_modify_prj_role));
        Activity roleScreen = Screens.next(screen, ModifyProjectRoleActivity.class);
        Screens.tap(roleScreen.findViewById(R.id.rl_admin_item));
        assertEquals(2, role(me[1], prjId, b[0]));
        assertTrue(roleScreen.findViewById(R.id.iv_admin_select).isSelected());
    }

    @Test
    public void ownerRemovesAMemberThroughTheMoreMenu() throws Exception {
        String[] me = appLogin(phone());
        JsonObject prj = ownProject(me[1]);
        String prjId = prj.get("prjId").getAsString();
        String[] b = otherUser(phone());
        call(b[1], "api/m/user/modify", "trueName", "钱博");
        call(me[1], "api/m/project/member/add", "prjId", prjId, "members", b[0]);

        Activity screen = memberScreen(prj.get("prjTitle").getAsString());
        // The right title button opens a bottom sheet; it is looked up in the support fragment
        // manager by the tag it is shown under, and its dialog holds the remove entry.
        Screens.tap(screen.findViewById(R.id.common_title_right_btn));
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("");
        Screens.tap(sheet.getDialog().findViewById(R.id.remove_prj_member));
        Activity pick = Screens.next(screen, UnIndexSelectPrjMemberActivity.class);
        RecyclerView list = pick.findViewById(R.id.member_list);
        assertEquals(1, list.getAdapter().getItemCount()); // the owner is not offered
        Screens.tap(Screens.row(list, "钱博"));
        // The title button confirms the removal of the picked row; the check is then made on the
        // server and on the picker finishing.
        Screens.tap(pick.findViewById(R.id.common_title_right_btn));
        assertFalse(isMember(me[1], prjId, b[0]));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aMemberPickerLeftBeforeItsListArrivesShowsItOnReturn() throws Exception {
        String[] me = appLogin(phone());
        JsonObject prj = ownProject(me[1]);
        String[] b = otherUser(phone());
        call(b[1], "api/m/user/modify", "trueName", "钱博");
        call(me[1], "api/m/project/member/add", "prjId", prj.get("prjId").getAsString(), "members", b[0]);

        Activity screen = memberScreen(prj.get("prjTitle").getAsString());
        Screens.tap(screen.findViewById(R.id.common_title_right_btn));
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("");
        Screens.tap(sheet.getDialog().findViewById(R.id.remove_prj_member));
        // The picker is left and returned to before its member list arrives; finding the row
        // afterwards is the check that the late list was still shown.
        UnIndexSelectPrjMemberActivity pick = Screens.awayAndBack(screen, UnIndexSelectPrjMemberActivity.class);
        Screens.row(pick.findViewById(R.id.member_list), "钱博");
    }

    @Test
    public void theMemberListPausedBeforeItArrivesShowsOnResume() throws Exception {
        String[] me = appLogin(phone());
        JsonObject prj = ownProject(me[1]);
        String[] b = otherUser(phone());
        call(b[1], "api/m/user/modify", "trueName", "钱博");
        call(me[1], "api/m/project/member/add", "prjId", prj.get("prjId").getAsString(), "members", b[0]);

        ProjectMenuActivity menu = ProjectJobsTest.menu(prj.get("prjTitle").getAsString());
        Screens.tap(menu.findViewById(R.id.tv_member_num));
        // The activity is built by hand from the intent the menu started, so that its lifecycle
        // can be driven step by step.
        ActivityController<PrjMemberActivity> screen = Robolectric.buildActivity(
                PrjMemberActivity.class, shadowOf(menu).getNextStartedActivity()).create().start().resume();
        screen.pause(); // a window over part of it (a system dialog) takes the focus before the members arrive
        // Responses are delivered while the screen is paused.
        LocalServers.idle();
        screen.resume().visible();
        // A second idle lets any request made on resume complete before the row is looked up.
        LocalServers.idle();
        Screens.row(screen.get().findViewById(R.id.followers_list), "钱博");
    }

    /** The join request's screen: home's 消息 (it opens on the 项目 tab, which holds the unread), the 审核 of the card 申请加入 <project>. */
    private static Activity approveScreen(String project) throws Exception {
        NoticesActivity notices = NoticesJourneyTest.notices(Screens.home());
        // The notices screen must open on its project tab, because that tab holds the unread join
        // request.
        assertTrue(notices.findViewById(R.id.tv_tab_noticeproject).isSelected());
        View card = Screens.row(NoticesJourneyTest.rows(notices, NoticesProjectFragment.class), project);
        assertTrue(Screens.text(card), Screens.text(card).contains("申请加入"));
        Screens.tap(card.findViewById(R.id.tv_approve_member));
        return Screens.next(notices, NoticeApproveMemberActivity.class);
    }

    /** What the approve screen shows of 修改角色, 通过, 拒绝 and the status line. */
    private static String approveState(Activity a) {
        StringBuilder shown = new StringBuilder();
        // The four views are read in a fixed order and only shown ones are joined with single
        // spaces, so before a decision the result is "通过 拒绝".
        for (int id : new int[]{R.id.bt_modify_role, R.id.tv_pass_btn, R.id.tv_refuse_btn, R.id.tv_member_status_info}) {
            TextView v = a.findViewById(id);
            if (v.isShown()) shown.append(v.getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void ownerApprovesOneJoinRequestAndRefusesAnother() throws Exception {
        String[] me = appLogin(phone());
        String quarry = call(me[1], "api/m/project/create", "prjTitle", "Quarry").getAsJsonObject().get("prjId").getAsString();
        String yard = call(me[1], "api/m/project/create", "prjTitle", "Yard").getAsJsonObject().get("prjId").getAsString();
        String[] b = otherUser(phone());
        String[] c = otherUser(phone());
        // Each applicant asks to join a different project, so each project's notice card holds one
        // request.
        call(b[1], "api/m/project/member/apply", "prjId", quarry);
        call(c[1], "api/m/project/member/apply", "prjId", yard);

        Activity a = approveScreen("Quarry");
        assertEquals("通过 拒绝", approveState(a));
        Screens.tap(a.findViewById(R.id.tv_pass_btn));
        assertTrue(isMember(me[1], quarry, b[0]));
        // After approval, the accept and refuse buttons give way to the role button and the status
        // line.
        assertEquals("修改角色 已通过", approveState(a));

        Activity r = approveScreen("Yard");
        Screens.tap(r.findViewById(R.id.tv_refuse_btn));
        assertFalse(isMember(me[1], yard, c[0]));
        assertEquals("已拒绝", approveState(r));
    }

    // ---- rules

    @Test
    public void onlyTheOwnerMayChangeRolesAndTheServersRefusalIsShown() throws Exception {
        String[] me = appLogin(phone());
        JsonObject prj = ownProject(me[1]);
        String prjId = prj.get("prjId").getAsString();
        String[] b = otherUser(phone());
        call(b[1], "api/m/user/modify", "trueName", "钱博");
        call(me[1], "api/m/project/member/add", "prjId", prjId, "members", b[0]);
        // The second user makes his own project, adds the app user to it and gives him roleCd 2,
        // so on Crew the app user is not the owner.
        String crew = call(b[1], "api/m/project/create", "prjTitle", "Crew").getAsJsonObject().get("prjId").getAsString();
        call(b[1], "api/m/project/member/add", "prjId", crew, "members", me[0]);
        call(b[1], "api/m/project/member/authorize", "prjId", crew, "userId", me[0], "roleCd", "2");

        Activity asAdmin = memberScreen("Crew"); // an admin sees no role entry
        assertEquals(View.GONE, card(asAdmin, "钱博").findViewById(R.id.tv_modify_prj_role).getVisibility());

        Activity asOwner = memberScreen(prj.get("prjTitle").getAsString());
        Screens.tap(card(asOwner, "钱博").findViewById(R.id.tv_modify_prj_role));
        Activity roleScreen = Screens.next(asOwner, ModifyProjectRoleActivity.class);
        // The member is removed on the server after the role screen has opened, so the next role
        // change is refused and the refusal must show as a toast.
        call(me[1], "api/m/project/member/remove", "prjId", prjId, "userIds", b[0]); // he left meanwhile
        Screens.tap(roleScreen.findViewById(R.id.rl_admin_item));
        assertEquals("不能修改该成员角色", ShadowToast.getTextOfLatestToast());
        assertFalse(roleScreen.findViewById(R.id.iv_admin_select).isSelected());
    }
}
