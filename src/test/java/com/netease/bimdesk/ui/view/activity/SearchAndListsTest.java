package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13 search, the project's files tab with a copy, and J19's approval lists in the project's approve tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndListsTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    static ProjectDetailHomeActivity project(String prjId, String title) throws Exception {
        Intent i = ProjectDetailHomeActivity.createIntent(RuntimeEnvironment.getApplication(), prjId, title);
        ProjectDetailHomeActivity a = Robolectric.buildActivity(ProjectDetailHomeActivity.class, i).setup().get();
        LocalServers.idle();
        return a;
    }

    /** The rows of the list inside the given fragment of the project's approve tab. */
    static RecyclerView approvals(ProjectDetailHomeActivity a, Class<? extends Fragment> list) {
        ProjectApproveFragment tab = (ProjectApproveFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ProjectApproveFragment.class.getName());
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            for (Fragment in : f.getChildFragmentManager().getFragments()) if (list.isInstance(in)) f = in;
            if (list.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no " + list.getSimpleName());
    }

    @Test
    public void searchListsTheProjectsMatchingFiles() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Harbour");
        String root = ProjectFilesTest.rootOf(token, prj);
        ProjectFilesTest.upload(token, prj, ProjectFilesTest.folder(token, prj, root, "Docs"), "beam-report.txt", "b");
        ProjectFilesTest.upload(token, prj, root, "column.txt", "c");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("prjId", prj);
        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("BEAM");
        search.findViewById(R.id.tv_btn_search).performClick();
        LocalServers.idle();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        String shown = ProjectFilesTest.texts(rows).toString();
        assertTrue(shown, shown.contains("beam-report.txt"));
        assertFalse(shown, shown.contains("column.txt"));
        ProjectFilesTest.row(rows, "beam-report.txt").performClick();
        ProjectFilesTest.started(search, FilePreviewActivity.class);
    }

    @Test
    public void filesTabListsTheRootAndCopiesAFileIntoAFolder() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Bridge");
        String root = ProjectFilesTest.rootOf(token, prj);
        String dest = ProjectFilesTest.folder(token, prj, root, "Drawings");
        ProjectFilesTest.upload(token, prj, root, "notes.txt", "hello");

        ProjectDetailHomeActivity home = project(prj, "Bridge");
        RecyclerView files = home.findViewById(R.id.file_list);
        String shown = ProjectFilesTest.texts(files).toString();
        assertTrue(shown, shown.contains("Drawings") && shown.contains("notes.txt"));

        ProjectFilesTest.row(files, "notes.txt").findViewById(R.id.btn_file_info).performClick();
        LocalServers.idle();
        ProjectFilesTest.dialog(home, "Dialog").findViewById(R.id.tv_action_copy).performClick();
        LocalServers.idle();
        Intent next = ProjectFilesTest.started(home, ChooseFolderActivity.class);
        ChooseFolderActivity choose = Robolectric.buildActivity(ChooseFolderActivity.class, next).setup().get();
        LocalServers.idle();
        ProjectFilesTest.row((RecyclerView) choose.findViewById(R.id.file_list), "Drawings")
                .findViewById(R.id.btn_choose).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_item).performClick();
        LocalServers.idle();
        assertNotNull(ProjectFilesTest.child(token, prj, dest, "notes.txt"));
        assertNotNull(ProjectFilesTest.child(token, prj, root, "notes.txt"));
    }

    @Test
    public void anApprovalWaitsInPendingAndMovesToDoneOnceApprovedRejectedOrWithdrawn() throws Exception {
        MarkJourneyTest.appLogin("13800061901");
        String[] s = ApprovalJourneyTest.startedFor("13800061902", "13800061901", "Cable order");
        String me = PrefsCache.getString("access-token");
        String pipe = Web.call(s[0], "api/m/process/create", "prjId", s[1], "prsTitle", "Pipe order",
                "assignees", AppInfo.getInstance().getUserId()).getAsJsonObject().get("prsId").getAsString();
        Web.call(me, "api/m/process/deal", "prjId", s[1], "prsId", pipe, "prsResult", "false");
        String mine = Web.call(me, "api/m/process/create", "prjId", s[1], "prsTitle", "Bolt order",
                "assignees", Web.call(s[0], "api/m/user").getAsJsonObject().get("userId").getAsString())
                .getAsJsonObject().get("prsId").getAsString();
        Web.call(me, "api/m/process/cancel", "prjId", s[1], "prsId", mine);
        ProjectDetailHomeActivity home = project(s[1], "Approvals");
        home.findViewById(R.id.category_tab).findViewWithTag(2).performClick();
        LocalServers.idle();
        RecyclerView pending = approvals(home, ApprovePendingFragment.class);
        ProjectFilesTest.row(pending, "Cable order").performClick();
        Intent open = ProjectFilesTest.started(home, ApprovalDetailActivity.class);
        Activity detail = Robolectric.buildActivity(ApprovalDetailActivity.class, open).setup().get();
        LocalServers.idle();
        detail.findViewById(R.id.btn_approve).performClick();
        LocalServers.idle();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(2).performClick();
        LocalServers.idle();

        home = project(s[1], "Approvals");
        home.findViewById(R.id.category_tab).findViewWithTag(2).performClick();
        LocalServers.idle();
        assertFalse(ProjectFilesTest.texts(approvals(home, ApprovePendingFragment.class)).toString().contains("Cable order"));
        home.findViewById(R.id.ll_tab_already).performClick();
        LocalServers.idle();
        ProjectFilesTest.row(approvals(home, ApproveAlreadyFragment.class), "Cable order");
        ProjectFilesTest.row(approvals(home, ApproveAlreadyFragment.class), "Pipe order");
        home.findViewById(R.id.ll_tab_person).performClick();
        LocalServers.idle();
        ProjectFilesTest.row(approvals(home, ApprovePersonAlreadyFragment.class), "Bolt order");
    }
}
