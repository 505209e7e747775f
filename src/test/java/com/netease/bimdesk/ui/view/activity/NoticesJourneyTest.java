/*
 * Tests of the notices screen. Each notice is made either by server calls as other users or by an
 * IM push fed through NIMClient.receiveCustomNotification. unread asks the server for one event
 * type's unread count. notices taps home's 消息 button and returns the screen it opens. rows finds
 * the list of the tab page held by a given fragment class. The tests check home's count and hint
 * bar, each tab's badge and rows, and which screen a tapped row, notification or link opens.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesLabelFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: the notices a colleague's action sends, read from the notices screen that home's 消息 opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticesJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Starts the local servers once, before any test runs.
        LocalServers.start();
    }

    private static int unread(String token, String type) throws Exception {
        // Only the first element of the returned array is read: the cnt of the first entry of its
        // message array. For example, [{"message":[{"cnt":1}]}] gives 1. An empty array gives -1.
        for (JsonElement e : Web.call(token, "api/m/notice/cnt", "eventType", type).getAsJsonArray()) {
            return e.getAsJsonObject().getAsJsonArray("message").get(0).getAsJsonObject().get("cnt").getAsInt();
        }
        return -1;
    }

    /** The list of the notices screen's page held by the given fragment class. */
    static RecyclerView rows(NoticesActivity notices, Class<? extends Fragment> page) {
        // The first fragment that is an instance of page wins, and its recycler_view is returned.
        // If none matches, an AssertionError names the page, so a missing tab fails with a clear
        // message.
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The notices screen, opened by home's 消息 button. */
    static NoticesActivity notices(HomeActivity home) throws Exception {
        Screens.tap(count(home));
        return Screens.next(home, NoticesActivity.class);
    }

    private static TextView count(HomeActivity home) {
        // The 消息 button is the common_title_right_btn of whichever fragment fills
        // fragment_container. Home must be showing that fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.common_title_right_btn);
    }

    @Test
    public void anApprovalNoticeIsListedAndReadByOpeningIt() throws Exception {
        MarkJourneyTest.appLogin("13800052201");
        String me = Web.login("13800052201");
        // s[1] serves below as the project id and s[2] as the approval's process id.
        String[] s = ApprovalJourneyTest.startedFor("13800052202", "13800052201", "Cable order", AppInfo.getInstance().getUserId()); // member, upload and approval notices; he signs it too
        assertEquals(1, unread(me, "13"));
        HomeActivity home = Screens.home();
        // Home's button and its hint bar both show the same count of 3.
        assertEquals("消息(3)", Screens.text(Screens.shown(count(home))));
        assertEquals("你有3条未读消息", Screens.text(Screens.shown(home.findViewById(R.id.tv_home_notice_content)))); // the hint bar

        NoticesActivity notices = notices(home);
        TextView tab = notices.findViewById(R.id.tv_tab_noticeapproval);
        // The tab's tag holds its badge view.
        assertEquals("1", Screens.text(Screens.shown((View) tab.getTag()))); // its unread badge
        Screens.tap(tab);
        Screens.tap(Screens.row(rows(notices, NoticesApproveFragment.class), "Cable order"));
        ApprovalDetailActivity detail = Screens.next(notices, ApprovalDetailActivity.class);
        // The row opens the approval it is about, so the detail receives s[2] as prsId.
        assertEquals(s[2], detail.getIntent().getStringExtra("prsId"));
        assertEquals(View.GONE, ((View) tab.getTag()).getVisibility()); // the read notice lowers the tab's count
        assertEquals(0, unread(me, "13"));
        // A fresh home must fetch the lowered count, one fewer than before.
        assertEquals("消息(2)", Screens.text(count(Screens.home())));

        // The process is dealt on the server directly. This gives rise to a new approval notice
        // for him.
        Web.call(me, "api/m/process/deal", "prjId", s[1], "prsId", s[2], "prsResult", "true"); // he passes it: it waits for his seal
        // A new home and notices screen are opened, so the list is loaded again with the new
        // notice.
        notices = notices(Screens.home());
        Screens.tap(notices.findViewById(R.id.tv_tab_noticeapproval));
        Screens.tap(Screens.row(rows(notices, NoticesApproveFragment.class), "审批 Cable order 等待你签章"));
        detail = Screens.next(notices, ApprovalDetailActivity.class); // not sealed yet: nothing reads 已签章
        // The whole window's text is checked, so 已签章 must appear nowhere on the detail screen.
        assertEquals(false, Screens.text(detail.getWindow().getDecorView()).contains("已签章"));
        assertEquals("你是该审批的签章人", Screens.text(Screens.shown(detail.findViewById(R.id.tv_seal_tip))));
    }

    @Test
    public void aJoinRequestPushOpensTheRequestWhenTapped() throws Exception {
        // Index 1 of appLogin's result is used as the token for API calls.
        String me = MembersJourneyTest.appLogin(MembersJourneyTest.phone())[1];
        String prj = MembersJourneyTest.call(me, "api/m/project/create", "prjTitle", "Wharf").getAsJsonObject().get("prjId").getAsString();
        MembersJourneyTest.call(MembersJourneyTest.otherUser(MembersJourneyTest.phone())[1], "api/m/project/member/apply", "prjId", prj);
        Screens.home();
        // The newest event-type 10 notice supplies the eventId that the push below refers to.
        JsonObject notice = Web.call(me, "api/m/notice", "eventType", "10").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        CustomNotification push = new CustomNotification(); // the IM service delivers the server's push
        // The push carries event type 100101 and that eventId, so tapping it should open that
        // request.
        push.setContent("{\"eventType\":\"100101\",\"message\":\"申请加入 Wharf\",\"eventId\":\"" + notice.get("eventId").getAsString() + "\"}");
        NIMClient.receiveCustomNotification(push);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what home started
        // The notification with id 0 is the push's. Sending its content intent acts as the user's
        // tap.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0).contentIntent.send(); // the user taps it
        LocalServers.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Null is compared instead of dereferenced, so a missing start fails the assertion rather
        // than throwing.
        assertEquals(NoticeApproveMemberActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    public void aNoticesLinkWithoutATabOpensTheNoticesScreen() throws Exception {
        MembersJourneyTest.appLogin(MembersJourneyTest.phone());
        // FirstActivity is launched by a view link whose query has action=2 and no tab. setup runs
        // it up to resumed.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.share-host.example/m/?action=2"))).setup().get();
        LocalServers.idle();
        LocalServers.allowPermissions(first);
        View skip = first.findViewById(R.id.llSkipContainer);
        // The skip button is tapped only when it is shown.
        if (skip != null && skip.isShown()) Screens.tap(skip);
        // The notices screen must be opened with tab_index 0. The -1 default would mean the extra
        // is missing.
        assertEquals(0, Screens.next(first, NoticesActivity.class).getIntent().getIntExtra("tab_index", -1));
    }

    @Test
    public void theProjectTabShowsEachProjectNoticeAsARowWithItsText() throws Exception {
        String me = MembersJourneyTest.appLogin(MembersJourneyTest.phone())[0];
        // Each round uses a new owner, so the two notices come from different users.
        for (String title : new String[]{"Pier", "Dock"}) { // two owners add him: two "invited to join" notices
            String[] owner = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
            String prj = MembersJourneyTest.call(owner[1], "api/m/project/create", "prjTitle", title)
                    .getAsJsonObject().get("prjId").getAsString();
            MembersJourneyTest.call(owner[1], "api/m/project/member/add", "prjId", prj, "members", me);
        }
        NoticesActivity notices = notices(Screens.home());
        Screens.tap(notices.findViewById(R.id.tv_tab_noticeproject));
        RecyclerView rows = rows(notices, NoticesProjectFragment.class);
        for (String title : new String[]{"Pier", "Dock"}) {
            // Every project's row must be found by its title and show its operate view.
            Screens.shown(Screens.row(rows, title).findViewById(R.id.operate));
        }
    }

    @Test
    public void aMarkWithoutTextShowsNoTextOfAnEarlierMarkInItsRow() throws Exception {
        String[] me = MembersJourneyTest.appLogin(MembersJourneyTest.phone());
        String[] mate = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
        // The colleague owns the project and adds him, so the mark can name him.
        String prj = MembersJourneyTest.call(mate[1], "api/m/project/create", "prjTitle", "Mole").getAsJsonObject().get("prjId").getAsString();
        MembersJourneyTest.call(mate[1], "api/m/project/member/add", "prjId", prj, "members", me[0]);
        String res = Web.upload(mate[1], prj, "plan.txt", "p").get("resId").getAsString();
        MembersJourneyTest.call(mate[1], "api/m/discuss/add", "prjId", prj, "resId", res, "discussContent", "beam crack", "atMembers", me[0]);
        NoticesActivity notices = notices(Screens.home());
        Screens.tap(notices.findViewById(R.id.tv_tab_noticediscuss));
        RecyclerView rows = rows(notices, NoticesLabelFragment.class);
        Screens.shown(Screens.row(rows, "beam crack"));

        // a second mark, with no text, names him too; its push reloads the list, the new notice on top
        MembersJourneyTest.call(mate[1], "api/m/discuss/add", "prjId", prj, "resId", res, "atMembers", me[0]);
        CustomNotification push = new CustomNotification();
        // The push's event type and its "@" message trigger the reload without the list being
        // reopened.
        push.setContent("{\"eventType\":\"120104\",\"message\":\"@\"}");
        NIMClient.receiveCustomNotification(push);
        LocalServers.idle();
        // The tab is tapped again to show the reloaded list.
        Screens.tap(notices.findViewById(R.id.tv_tab_noticediscuss));
        // The first row is the newest notice. Its label must be empty, not the text of the earlier
        // mark that a reused row view could keep.
        assertEquals("", Screens.text(Screens.shown(rows.getChildAt(0).findViewById(R.id.tv_label_content))));
        // The earlier mark's row must still show its own text.
        Screens.shown(Screens.row(rows, "beam crack"));
    }
}
