package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.stub.server.Api;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.bimdesk.ui.view.widget.CountEditView;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home lists, create, project home, notice board and lifecycle, driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServers.idle();
        return home;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        LocalServers.idle();
        return a;
    }

    /** The user's tap on a shown view: what was started before it is dropped, so next() reads what the tap started. */
    static void click(View v) throws Exception {
        assertTrue("not shown: " + v, v.isShown());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        v.performClick();
        LocalServers.idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks the row of the home list whose title is the given one; returns the screen it opens. */
    private static Intent openRow(HomeActivity home, String title) throws Exception {
        RecyclerView list = home.findViewById(R.id.recyclerview_myproject);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, new ArrayList<>()).contains(title)) {
                click(row);
                return next(home);
            }
        }
        throw new AssertionError(title + " not in " + texts(list, new ArrayList<>()));
    }

    /** Creates a project through CreateProjectActivity: name, notice, the first organization, "完成". */
    private static CreateProjectActivity create(String name, String notice) throws Exception {
        CreateProjectActivity c = open(CreateProjectActivity.class, new Intent());
        ((CountEditView) c.findViewById(R.id.edt_project_name)).getEdtTextView().setText(name);
        ((CountEditView) c.findViewById(R.id.edt_project_notice)).getEdtTextView().setText(notice);
        c.findViewById(R.id.rv_organization).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_finish).performClick();
        click(c.findViewById(R.id.common_title_right_btn));
        return c;
    }

    /** The project home of the named project, opened from the home list. */
    private static ProjectDetailHomeActivity projectHome(String title) throws Exception {
        HomeActivity home = home();
        Intent intent = openRow(home, title);
        assertEquals(ProjectDetailHomeActivity.class.getName(), intent.getComponent().getClassName());
        return open(ProjectDetailHomeActivity.class, intent);
    }

    /** The project menu of the named project: home list -> project home -> its "project menu" button. */
    public static ProjectMenuActivity menu(String title) throws Exception {
        ProjectDetailHomeActivity detail = projectHome(title);
        click(detail.findViewById(R.id.common_title_right_btn));
        Intent intent = next(detail);
        assertEquals(ProjectMenuActivity.class.getName(), intent.getComponent().getClassName());
        return open(ProjectMenuActivity.class, intent);
    }

    /** The action the user picks from the project menu's "更多" sheet, then the confirm sheet's action. */
    private static void moreThenConfirm(ProjectMenuActivity menu, int item) throws Exception {
        click(menu.findViewById(R.id.common_title_right_btn));
        DialogFragment sheet = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("PrjMenuDialog");
        sheet.getView().findViewById(item).performClick();
        LocalServers.idle();
        List<Fragment> shown = menu.getSupportFragmentManager().getFragments();
        click(((DialogFragment) shown.get(shown.size() - 1)).getView().findViewById(R.id.tv_action));
    }

    private static List<String> myProjects() throws Exception {
        return texts(home().findViewById(R.id.recyclerview_myproject), new ArrayList<>());
    }

    private static List<String> archivedProjects() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tv_tab_archived).performClick();
        LocalServers.idle();
        return texts(home.findViewById(R.id.container), new ArrayList<>());
    }

    /** Sets a rule the server decides (stub/...) for the enterprise the phone's user owns. */
    private static void serverRule(String path, String phone, String query) throws Exception {
        Api api = LocalServer.api();
        String enpId = null;
        synchronized (api) {
            for (Object u : ((Map<?, ?>) field(api, "users")).values()) {
                if (!phone.equals(field(u, "userTel"))) continue;
                for (Object e : ((Map<?, ?>) field(api, "enterprises")).values()) {
                    if (field(u, "userId").equals(field(e, "authorId"))) enpId = (String) field(e, "enpId");
                }
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + path + "?enpId=" + enpId + "&" + query).openConnection();
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void homeListsMyProjectsAndArchivedOnesApart() throws Exception {
        login("13825000001");
        assertTrue(myProjects().contains("示例项目"));
        assertFalse(archivedProjects().contains("示例项目"));
    }

    @Test
    public void newProjectFromHomeIsCreatedInMyOrganizationAndListed() throws Exception {
        login("13825000002");
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview_myproject);
        click(list.getChildAt(list.getChildCount() - 1)); // the "创建项目" footer
        assertEquals(CreateProjectActivity.class.getName(), next(home).getComponent().getClassName());
        Intent done = next(create("Tower A", "first notice"));
        assertEquals(CreatePrjSucessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("Tower A", done.getStringExtra("project_name"));
        assertTrue(myProjects().contains("Tower A"));
    }

    @Test
    public void aProjectCreatedWithANoticeShowsItInItsMenuAndOnItsBoard() throws Exception {
        login("13825000003");
        HomeActivity home = Screens.home();
        RecyclerView list = home.findViewById(R.id.recyclerview_myproject);
        Screens.tap(list.getChildAt(list.getChildCount() - 1)); // the "创建项目" footer
        CreateProjectActivity c = Screens.next(home, CreateProjectActivity.class);
        ((CountEditView) c.findViewById(R.id.edt_project_name)).getEdtTextView().setText("Tower B");
        ((CountEditView) c.findViewById(R.id.edt_project_notice)).getEdtTextView().setText("site opens monday");
        Screens.tap(c.findViewById(R.id.rv_organization));
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish));
        Screens.tap(c.findViewById(R.id.common_title_right_btn));
        CreatePrjSucessActivity done = Screens.next(c, CreatePrjSucessActivity.class);
        Screens.tap(done.findViewById(R.id.enter_project));
        ProjectDetailHomeActivity detail = Screens.next(done, ProjectDetailHomeActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView(), new ArrayList<>()).contains("Tower B"));
        Screens.tap(detail.findViewById(R.id.common_title_right_btn));
        ProjectMenuActivity menu = Screens.next(detail, ProjectMenuActivity.class);
        List<String> shown = texts(menu.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("site opens monday") && shown.contains("1人"));
        Screens.tap(menu.findViewById(R.id.project_notice_view));
        ProjectNoticeActivity board = Screens.next(menu, ProjectNoticeActivity.class);
        assertEquals("site opens monday", ((CountEditView) Screens.shown(board.findViewById(R.id.count_edit_view))).getContentText());
    }

    private static ProjectNoticeActivity noticeBoard(String title) throws Exception {
        ProjectMenuActivity menu = menu(title);
        click(menu.findViewById(R.id.project_notice_view));
        return open(ProjectNoticeActivity.class, next(menu));
    }

    @Test
    public void ownerPublishesANoticeThatTheBoardThenShows() throws Exception {
        login("13825000004");
        create("Tower C", "");
        ProjectNoticeActivity notice = noticeBoard("Tower C");
        TextView right = notice.findViewById(R.id.common_title_right_btn);
        right.performClick(); // 编辑
        ((CountEditView) notice.findViewById(R.id.count_edit_view)).getEdtTextView().setText("new notice");
        right.performClick(); // 完成
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 发布
        assertEquals("new notice", shadowOf(notice).getResultIntent().getStringExtra("prjNotice"));
        assertEquals("new notice", ((CountEditView) noticeBoard("Tower C").findViewById(R.id.count_edit_view)).getContentText());
        assertTrue(texts(menu("Tower C").getWindow().getDecorView(), new ArrayList<>()).contains("new notice"));
    }

    @Test
    public void ownerArchivesThenDeletesAProject() throws Exception {
        login("13825000005");
        create("Tower D", "");
        ProjectMenuActivity menu = menu("Tower D");
        moreThenConfirm(menu, R.id.archiveTv);
        assertEquals(HomeActivity.class.getName(), next(menu).getComponent().getClassName());
        assertFalse(myProjects().contains("Tower D"));
        assertTrue(archivedProjects().contains("Tower D"));
        moreThenConfirm(menu, R.id.deleteTv);
        assertFalse(archivedProjects().contains("Tower D"));
    }

    @Test
    public void ownerHidesTheSampleProject() throws Exception {
        login("13825000006");
        moreThenConfirm(menu("示例项目"), R.id.hideSampleTv);
        assertFalse(myProjects().contains("示例项目"));
    }

    @Test
    public void ownerCannotQuitAndSeesTheServersReason() throws Exception {
        login("13825000007");
        create("Tower E", "");
        ProjectMenuActivity menu = menu("Tower E");
        moreThenConfirm(menu, R.id.quitTv);
        assertEquals("项目所有者需先转让项目", ShadowToast.getTextOfLatestToast());
        assertNull(next(menu));
        assertTrue(myProjects().contains("Tower E"));
    }

    @Test
    public void aFrozenEnterprisesProjectShowsTheFreezeTipInsteadOfOpening() throws Exception {
        login("13825000008");
        serverRule("stub/enterprise/freeze", "13825000008", "frozen=true");
        HomeActivity home = home();
        click(((RecyclerView) home.findViewById(R.id.recyclerview_myproject)).getChildAt(0));
        assertNull(next(home));
        List<String> tip = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(tip.toString(), tip.toString().contains("13825000008"));
    }

    @Test
    public void anEndedTrialRefusesANewProjectWithTheServersMessage() throws Exception {
        login("13825000009");
        serverRule("stub/enterprise/type", "13825000009", "endTs=1");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        CreateProjectActivity c = create("Tower F", "");
        assertNull(next(c));
        assertEquals("机构已冻结或试用已到期，不能创建项目", ShadowToast.getTextOfLatestToast());
    }
}
