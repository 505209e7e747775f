/*
 * Tests for search from a project's file tab, copying a file into a folder from that tab, and the
 * approval task lists in the approve tab. approveTab opens a project from the home list and taps
 * the tab tagged 2. approvals digs through the tab's nested child fragments to find the list of
 * the given fragment class.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePendingFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonAlreadyFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from the project's file tab, a copy from that tab, and the approval task lists in the project's approve tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndListsTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** The named project's home (from the home list) with its 审批 tab tapped. */
    private static ProjectDetailHomeActivity approveTab(String title) throws Exception {
        ProjectDetailHomeActivity a = Screens.projectHome(title);
        Screens.tap(a.findViewById(R.id.category_tab).findViewWithTag(2));
        return a;
    }

    /** The rows of the list inside the given fragment of the project's approve tab. */
    static RecyclerView approvals(ProjectDetailHomeActivity a, Class<? extends Fragment> list) {
        // The tab fragment is found by its class name, used as its tag.
        ProjectApproveFragment tab = (ProjectApproveFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ProjectApproveFragment.class.getName());
        // Each child of the tab is checked, and if one of its own children is of the wanted class,
        // f is swapped for it; a list one or two levels down is found, the first match wins, and
        // none found fails.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            for (Fragment in : f.getChildFragmentManager().getFragments()) if (list.isInstance(in)) f = in;
            if (list.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no " + list.getSimpleName());
    }

    @Test
    public void searchFromTheProjectsFileTabListsItsMatchingFilesAndOpensOne() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Harbour");
        String root = ProjectFilesTest.rootOf(token, prj);
        ProjectFilesTest.upload(token, prj, ProjectFilesTest.folder(token, prj, root, "Docs"), "beam-report.txt", "b");
        ProjectFilesTest.upload(token, prj, root, "column.txt", "c");

        ProjectDetailHomeActivity home = Screens.projectHome("Harbour");
        // The search entry is a row of the file list itself.
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "搜索"));
        SearchActivity search = Screens.next(home, SearchActivity.class);
        ((EditText) Screens.shown(search.findViewById(R.id.et_search_input))).setText("BEAM");
        Screens.tap(search.findViewById(R.id.tv_btn_search));
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        View found = Screens.row(rows, "beam-report.txt");
        assertFalse(Screens.text(rows), Screens.text(rows).contains("column.txt"));
        Screens.tap(found);
        ProjectFilesTest.started(search, FilePreviewActivity.class);
    }

    @Test
    public void filesTabCopiesAFileIntoAFolder() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Bridge");
        String root = ProjectFilesTest.rootOf(token, prj);
        String dest = ProjectFilesTest.folder(token, prj, root, "Drawings");
        ProjectFilesTest.upload(token, prj, root, "notes.txt", "hello");

        ProjectDetailHomeActivity home = Screens.projectHome("Bridge");
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "notes.txt").findViewById(R.id.btn_file_info));
        Screens.tap(ProjectFilesTest.dialog(home, "Dialog").findViewById(R.id.tv_action_copy));
        ChooseFolderActivity choose = Screens.next(home, ChooseFolderActivity.class);
        Screens.tap(Screens.row(choose.findViewById(R.id.file_list), "Drawings").findViewById(R.id.btn_choose));
        // Picking the folder opens a popup whose item confirms the copy.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item));
        assertNotNull(ProjectFilesTest.child(token, prj, dest, "notes.txt"));
        // The file is in both folders, so this is a copy, not a move.
        assertNotNull(ProjectFilesTest.child(token, prj, root, "notes.txt"));
    }

    @Test
    public void anApprovalWaitsInPendingAndMovesToDoneOnceApprovedRejectedOrWithdrawn() throws Exception {
        MarkJourneyTest.appLogin("13800061901");
        // Cable order is started for this user by another one; s[0] is that user's token and s[1]
        // the project id.
        String[] s = ApprovalJourneyTest.startedFor("13800061902", "13800061901", "Cable order");
        String me = PrefsCache.getString("access-token");
        String pipe = Web.call(s[0], "api/m/process/create", "prjId", s[1], "prsTitle", "Pipe order",
                "assignees", AppInfo.getInstance().getUserId()).getAsJsonObject().get("prsId").getAsString();
        // Pipe order, assigned to this user, is rejected, so it belongs in the handled list.
        Web.call(me, "api/m/process/deal", "prjId", s[1], "prsId", pipe, "prsResult", "false");
        String mine = Web.call(me, "api/m/process/create", "prjId", s[1], "prsTitle", "Bolt order",
                "assignees", Web.call(s[0], "api/m/user").getAsJsonObject().get("userId").getAsString())
                .getAsJsonObject().get("prsId").getAsString();
        // Bolt order, started by this user, is withdrawn, so it belongs in the list of the user's
        // own handled ones.
        Web.call(me, "api/m/process/cancel", "prjId", s[1], "prsId", mine);
        ProjectDetailHomeActivity home = approveTab("Approvals");
        Screens.tap(Screens.row(approvals(home, ApprovePendingFragment.class), "Cable order"));
        ApprovalDetailActivity detail = Screens.next(home, ApprovalDetailActivity.class);
        Screens.tap(detail.findViewById(R.id.btn_approve));
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's third child is tapped, after which Cable order must have left the pending
        // list.
        Screens.tap(popup.getChildAt(2));

        // The project is opened again so the lists reload from the server.
        home = approveTab("Approvals");
        assertFalse(Screens.text(approvals(home, ApprovePendingFragment.class)).contains("Cable order"));
        Screens.tap(home.findViewById(R.id.ll_tab_already));
        Screens.row(approvals(home, ApproveAlreadyFragment.class), "Cable order");
        Screens.row(approvals(home, ApproveAlreadyFragment.class), "Pipe order");
        Screens.tap(home.findViewById(R.id.ll_tab_person));
        Screens.tap(home.findViewById(R.id.rl_title_already)); // the card of the handled ones, slid up over the pending one
        Screens.row(approvals(home, ApprovePersonAlreadyFragment.class), "Bolt order");
    }
}
