/*
 * Robolectric tests that drive the project screens against local stub servers started once before
 * any test runs. Each test first logs in through PhotoUploadJourneyTest.login with a phone number
 * no other test in this class uses, and seeds server state either by posting a project the way the
 * web page would (made) or by calling a stub rule endpoint for that user's enterprise
 * (serverRule). Screens are reached through Screens helpers, and results are read from the visible
 * texts collected by texts, the latest toast or dialog, result intents and the next started
 * activity.
 */
package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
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

    /**
     * Walks the view tree depth first in child order, adding the text of each TextView whose
     * isShown() is true, so hidden views and views under hidden parents are left out. Buttons
     * count too, since they are TextViews. For example, a group holding "A" and then a subgroup
     * holding "B" yields [A, B]. The same list is returned so callers can pass a fresh list
     * inline.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** A project the signed-in user made before (through the server, as the web page makes one). */
    private static void made(String title) throws Exception {
        // Only spaces are encoded, so "Tower C" goes out as prjTitle=Tower%20C. Other characters
        // are sent as written.
        PhotoUploadJourneyTest.call("POST", "api/m/project/create?prjTitle=" + title.replace(" ", "%20"));
    }

    /** Home's "创建项目" row, then the name, notice, the first organization and "完成" typed/tapped on CreateProjectActivity. */
    private static CreateProjectActivity create(String name, String notice) throws Exception {
        HomeActivity home = Screens.home();
        Screens.tap(Screens.row(home.findViewById(R.id.recyclerview_myproject), "创建项目"));
        CreateProjectActivity c = Screens.next(home, CreateProjectActivity.class);
        ((CountEditView) Screens.shown(c.findViewById(R.id.edt_project_name))).getEdtTextView().setText(name);
        ((CountEditView) Screens.shown(c.findViewById(R.id.edt_project_notice))).getEdtTextView().setText(notice);
        // Tapping the organization field must come right before the next line, which reads the
        // latest popup window the application shadow recorded.
        Screens.tap(c.findViewById(R.id.rv_organization));
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish));
        // The title bar's right button submits the form. Callers then check whether a success
        // screen was started or a toast was shown.
        Screens.tap(c.findViewById(R.id.common_title_right_btn));
        return c;
    }

    /** The project menu of the named project: home list -> project home -> its "project menu" button. */
    public static ProjectMenuActivity menu(String title) throws Exception {
        ProjectDetailHomeActivity detail = Screens.projectHome(title);
        Screens.tap(detail.findViewById(R.id.common_title_right_btn));
        return Screens.next(detail, ProjectMenuActivity.class);
    }

    /** The dialog fragment shown last on the activity. */
    static DialogFragment lastDialog(FragmentActivity a) {
        // Precondition: at least one fragment is attached, and the last one is a DialogFragment.
        // Otherwise the get or the cast throws.
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        return (DialogFragment) shown.get(shown.size() - 1);
    }

    /** The action the user picks from the project menu's "更多" sheet, then the confirm sheet's action. */
    private static void moreThenConfirm(ProjectMenuActivity menu, int item) throws Exception {
        Screens.tap(menu.findViewById(R.id.common_title_right_btn));
        // The "更多" sheet only exists after the title button tap above. Without that tap,
        // findFragmentByTag returns null and getView() fails.
        Screens.tap(((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("PrjMenuDialog")).getView().findViewById(item));
        // The confirm sheet opened by the item is taken to be the newest fragment on the menu
        // activity.
        Screens.tap(lastDialog(menu).getView().findViewById(R.id.tv_action));
    }

    private static List<String> myProjects() throws Exception {
        return texts(Screens.home().findViewById(R.id.recyclerview_myproject), new ArrayList<>());
    }

    /** Home's "已归档" tab, tapped. */
    private static HomeActivity archived() throws Exception {
        HomeActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.tv_tab_archived));
        return home;
    }

    private static List<String> archivedProjects() throws Exception {
        // Switches home to the archived tab before reading, so the texts come from the archived
        // container rather than the my-projects list.
        return texts(archived().findViewById(R.id.container), new ArrayList<>());
    }

    /** Sets a rule the server decides (stub/...) for the enterprise the phone's user owns. */
    private static void serverRule(String path, String phone, String query) throws Exception {
        // Finds the enterprise id by reading the stub Api's private maps through reflection. Each
        // user whose userTel equals the phone is matched against enterprises by authorId, and the
        // last match wins. If nothing matches, enpId stays null and the URL carries "enpId=null".
        Api api = LocalServer.api();
        String enpId = null;
        // The users and enterprises maps are read while holding the api object's monitor.
        synchronized (api) {
            for (Object u : ((Map<?, ?>) field(api, "users")).values()) {
                if (!phone.equals(field(u, "userTel"))) continue;
                for (Object e : ((Map<?, ?>) field(api, "enterprises")).values()) {
                    if (field(u, "userId").equals(field(e, "authorId"))) enpId = (String) field(e, "enpId");
                }
            }
        }
        // The return value of LocalServers.start() serves as the base URL. The caller's query is
        // appended after the enterprise id.
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + path + "?enpId=" + enpId + "&" + query).openConnection();
        // Any status other than 200 fails the test here, before the screens are touched. The
        // stream is then closed to finish the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared on the object's own class, not inherited
        // ones. A missing name throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void homeListsMyProjectsAndArchivedOnesApart() throws Exception {
        login("13825000001");
        HomeActivity home = Screens.home();
        // Looking up the sample project's row by its text is the only check made on the
        // my-projects list here. The archived container is read only after switching tabs.
        Screens.row(home.findViewById(R.id.recyclerview_myproject), "示例项目");
        Screens.tap(home.findViewById(R.id.tv_tab_archived));
        assertFalse(texts(home.findViewById(R.id.container), new ArrayList<>()).contains("示例项目"));
    }

    @Test
    public void aProjectCreatedFromHomeWithANoticeIsListedAndShowsItInItsMenuAndOnItsBoard() throws Exception {
        login("13825000003");
        CreateProjectActivity c = create("Tower B", "site opens monday");
        CreatePrjSucessActivity done = Screens.next(c, CreatePrjSucessActivity.class);
        Screens.tap(done.findViewById(R.id.enter_project));
        // Entering the project from the success screen must also finish that screen.
        assertTrue(done.isFinishing());
        ProjectDetailHomeActivity detail = Screens.next(done, ProjectDetailHomeActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView(), new ArrayList<>()).contains("Tower B"));
        Screens.tap(detail.findViewById(R.id.common_title_right_btn));
        ProjectMenuActivity menu = Screens.next(detail, ProjectMenuActivity.class);
        List<String> shown = texts(menu.getWindow().getDecorView(), new ArrayList<>());
        // The failure message prints every shown text. The menu must show both the notice typed at
        // creation and "1人" for the newly created project.
        assertTrue(shown.toString(), shown.contains("site opens monday") && shown.contains("1人"));
        Screens.tap(menu.findViewById(R.id.project_notice_view));
        ProjectNoticeActivity board = Screens.next(menu, ProjectNoticeActivity.class);
        assertEquals("site opens monday", ((CountEditView) Screens.shown(board.findViewById(R.id.count_edit_view))).getContentText());
        // myProjects() rebuilds home through Screens, so this checks the list after the create
        // flow rather than the original home activity.
        assertTrue(myProjects().contains("Tower B"));
    }

    private static ProjectNoticeActivity noticeBoard(String title) throws Exception {
        ProjectMenuActivity menu = menu(title);
        Screens.tap(menu.findViewById(R.id.project_notice_view));
        return Screens.next(menu, ProjectNoticeActivity.class);
    }

    @Test
    public void ownerPublishesANoticeThatTheBoardThenShows() throws Exception {
        login("13825000004");
        made("Tower C");
        ProjectNoticeActivity notice = noticeBoard("Tower C");
        TextView right = notice.findViewById(R.id.common_title_right_btn);
        Screens.tap(right); // 编辑
        ((CountEditView) Screens.shown(notice.findViewById(R.id.count_edit_view))).getEdtTextView().setText("new notice");
        Screens.tap(right); // 完成
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 发布
        // Publishing hands the new text back to the caller as the "prjNotice" extra of the result
        // intent.
        assertEquals("new notice", shadowOf(notice).getResultIntent().getStringExtra("prjNotice"));
        // The menu and board are reached again through home, so these checks do not depend on the
        // result intent above.
        ProjectMenuActivity menu = menu("Tower C");
        assertTrue(texts(menu.getWindow().getDecorView(), new ArrayList<>()).contains("new notice"));
        Screens.tap(menu.findViewById(R.id.project_notice_view));
        ProjectNoticeActivity again = Screens.next(menu, ProjectNoticeActivity.class);
        assertEquals("new notice", ((CountEditView) Screens.shown(again.findViewById(R.id.count_edit_view))).getContentText());
    }

    @Test
    public void ownerArchivesAProjectThenDeletesItFromTheArchivedTab() throws Exception {
        login("13825000005");
        made("Tower D");
        ProjectMenuActivity menu = menu("Tower D");
        moreThenConfirm(menu, R.id.archiveTv);
        // Archiving sends the user back to HomeActivity, and the project then moves from my
        // projects to the archived list.
        assertEquals(HomeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(myProjects().contains("Tower D"));
        HomeActivity home = archived();
        View row = Screens.row(home.findViewById(R.id.recyclerview_archivedproject), "Tower D");
        assertFalse(row.findViewById(R.id.sd_project_cover).isShown() || row.findViewById(R.id.iv_select_icon).isShown()); // no cover, no select circle
        Screens.tap(row);
        ProjectDetailHomeActivity detail = Screens.next(home, ProjectDetailHomeActivity.class);
        Screens.tap(detail.findViewById(R.id.common_title_right_btn));
        // Deleting is done from the menu of the archived project. The project must then be missing
        // from the archived tab as well.
        moreThenConfirm(Screens.next(detail, ProjectMenuActivity.class), R.id.deleteTv);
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
        made("Tower E");
        ProjectMenuActivity menu = menu("Tower E");
        // The owner's quit is refused. The toast carries the server's reason, no screen is
        // started, and the project stays listed.
        moreThenConfirm(menu, R.id.quitTv);
        assertEquals("项目所有者需先转让项目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(myProjects().contains("Tower E"));
    }

    @Test
    public void aFrozenEnterprisesProjectShowsTheFreezeTipInsteadOfOpening() throws Exception {
        login("13825000008");
        // Turns on the freeze rule for this user's enterprise before home is loaded.
        serverRule("stub/enterprise/freeze", "13825000008", "frozen=true");
        HomeActivity home = Screens.home();
        Screens.tap(Screens.row(home.findViewById(R.id.recyclerview_myproject), "示例项目"));
        // With the enterprise frozen, tapping the project row opens no activity. A dialog is shown
        // instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        List<String> tip = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // The dialog's shown texts, joined by toString, must contain the logged-in phone number.
        assertTrue(tip.toString(), tip.toString().contains("13825000008"));
    }

    @Test
    public void anEndedTrialRefusesANewProjectWithTheServersMessage() throws Exception {
        login("13825000009");
        // Sets the server's enterprise type rule with endTs=1 before the create flow. An empty
        // notice is submitted.
        serverRule("stub/enterprise/type", "13825000009", "endTs=1");
        CreateProjectActivity c = create("Tower F", "");
        // Submitting must start no screen, and the server's refusal appears as a toast.
        assertNull(shadowOf(c).getNextStartedActivity());
        assertEquals("机构已冻结或试用已到期，不能创建项目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOrganizationListLeavesNoLoadingDialogOverCreateProject() throws Exception {
        login("13825000010");
        HomeActivity home = Screens.home();
        Screens.tap(Screens.row(home.findViewById(R.id.recyclerview_myproject), "创建项目"));
        // The create intent is captured, not launched yet, so the tokens can be expired before
        // CreateProjectActivity is built from it.
        Intent create = shadowOf(home).getNextStartedActivity();
        // Both stored tokens, the access token and the refresh token, are expired through the stub
        // endpoint. Each call must answer 200.
        for (String token : new String[]{PrefsCache.getString("access-token"), PrefsCache.getString("refresh-token")}) {
            HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + "stub/token/expire?token=" + token).openConnection();
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        }
        // The activity is built by hand from the captured intent, so its setup runs with the
        // expired tokens.
        CreateProjectActivity c = Robolectric.buildActivity(CreateProjectActivity.class, create).setup().get();
        // LocalServers.idle() is called before any UI check, after setup has issued its requests.
        LocalServers.idle();
        Screens.tap(c.findViewById(R.id.edt_project_notice));
        assertEquals("token 已过期", ShadowToast.getTextOfLatestToast());
        // Passes when no dialog was ever shown or when the latest one is no longer showing, so no
        // loading dialog may stay up over the form.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
