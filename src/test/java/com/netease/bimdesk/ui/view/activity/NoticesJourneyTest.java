package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J22: the approval notice a colleague's action sends, read from the notices screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticesJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    private static int unread(String token, String type) throws Exception {
        for (JsonElement e : Web.call(token, "api/m/notice/cnt", "eventType", type).getAsJsonArray()) {
            return e.getAsJsonObject().getAsJsonArray("message").get(0).getAsJsonObject().get("cnt").getAsInt();
        }
        return -1;
    }

    private static RecyclerView approveRows(NoticesActivity notices) {
        RecyclerView rows = null;
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticesApproveFragment) rows = f.getView().findViewById(R.id.recycler_view);
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void anApprovalNoticeIsListedAndReadByOpeningIt() throws Exception {
        MarkJourneyTest.appLogin("13800052201");
        String me = Web.login("13800052201");
        String[] s = ApprovalJourneyTest.startedFor("13800052202", "13800052201", "Cable order");
        assertEquals(1, unread(me, "13"));

        NoticesActivity notices = Robolectric.buildActivity(NoticesActivity.class,
                NoticesActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        LocalServers.idle();
        approveRows(notices).findViewHolderForAdapterPosition(0).itemView.performClick();
        LocalServers.idle();

        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(ApprovalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s[2], next.getStringExtra("prsId"));
        assertEquals(0, unread(me, "13"));
    }

    @Test
    public void theHomeUnreadCountFollowsWhatIsRead() throws Exception {
        MarkJourneyTest.appLogin("13800052203");
        ApprovalJourneyTest.startedFor("13800052204", "13800052203", "Pipe order"); // member, upload and approval notices
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LocalServers.idle();
        TextView count = home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.common_title_right_btn);
        assertEquals("消息(3)", count.getText().toString());

        home.pause();
        NoticesActivity notices = Robolectric.buildActivity(NoticesActivity.class,
                NoticesActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        LocalServers.idle();
        approveRows(notices).findViewHolderForAdapterPosition(0).itemView.performClick();
        LocalServers.idle();
        home.resume();
        LocalServers.idle();
        assertEquals("消息(2)", count.getText().toString());
    }

    @Test
    public void theProjectTabShowsEachProjectNoticeAsARowWithItsText() throws Exception {
        String me = MembersJourneyTest.appLogin(MembersJourneyTest.phone())[0];
        for (String title : new String[]{"Pier", "Dock"}) { // two owners add him: two "invited to join" notices
            String[] owner = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
            String prj = MembersJourneyTest.call(owner[1], "api/m/project/create", "prjTitle", title)
                    .getAsJsonObject().get("prjId").getAsString();
            MembersJourneyTest.call(owner[1], "api/m/project/member/add", "prjId", prj, "members", me);
        }
        HomeActivity home = Screens.home();
        Screens.tap(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.common_title_right_btn));
        NoticesActivity notices = Screens.next(home, NoticesActivity.class);
        Screens.tap(notices.findViewById(R.id.tv_tab_noticeproject));
        // the display's next frame: the pager scrolls to the tapped tab's page as it draws, which Robolectric never does
        android.view.View window = notices.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        RecyclerView rows = null;
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticesProjectFragment) rows = f.getView().findViewById(R.id.recycler_view);
        }
        for (String title : new String[]{"Pier", "Dock"}) {
            Screens.shown(ProjectScreensTest.shownRow(rows, title).findViewById(R.id.operate));
        }
    }
}
