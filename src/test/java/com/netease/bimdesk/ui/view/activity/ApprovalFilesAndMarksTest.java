package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.AllFilesFragment;
import com.netease.bimdesk.ui.view.fragment.PendingApprovalFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The files of an approval, opened from its detail screen, and the project's marks tab. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFilesAndMarksTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    private static View textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of the list that shows the text (rows may fill the list, so each is scrolled to). */
    private static View row(RecyclerView list, String text) {
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = rowAt(list, k);
            if (row != null && ProjectJobsTest.texts(row, new ArrayList<>()).contains(text)) return row;
        }
        throw new AssertionError(text + " not in " + rowTexts(list));
    }

    private static View rowAt(RecyclerView list, int k) {
        list.scrollToPosition(k);
        laidOut(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(k);
        return h == null ? null : h.itemView;
    }

    /** What every row of the list shows. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> seen = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = rowAt(list, k);
            if (row != null) ProjectJobsTest.texts(row, seen);
        }
        return seen;
    }

    /** What each row of the list that has a height shows. */
    private static List<String> shownRows(RecyclerView list) {
        List<String> seen = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = rowAt(list, k);
            if (row != null && row.getHeight() > 0) seen.add(String.join(" ", ProjectJobsTest.texts(row, new ArrayList<>())));
        }
        return seen;
    }

    /** Taps "附件" on the approval's detail screen; returns the file list screen it starts. */
    private static ApprovalFileListActivity files(String prjId, String prsId) throws Exception {
        Activity detail = ApprovalJourneyTest.detail(prjId, prsId);
        detail.findViewById(R.id.rv_attach).performClick();
        return (ApprovalFileListActivity) LoginJourneyTest.next(detail, ApprovalFileListActivity.class);
    }

    @Test
    public void theAssigneeSeesTheApprovalsFileAndOpensIt() throws Exception {
        MarkJourneyTest.appLogin("13826140001");
        String[] s = ApprovalJourneyTest.startedFor("13826140002", "13826140001", "Door order");
        ApprovalFileListActivity files = files(s[1], s[2]);
        assertEquals("Door order", MarkJourneyTest.title(files));
        assertNull(textView(files.getWindow().getDecorView(), "全部文件")); // an approver alone gets no tabs

        row(files.findViewById(R.id.file_list), "contract.txt").performClick();
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        String resId = Web.call(s[0], "api/m/process/files", "prjId", s[1], "prsId", s[2]).getAsJsonArray()
                .get(0).getAsJsonObject().get("resId").getAsString();
        assertEquals(resId, preview.getStringExtra("file_id"));
        assertEquals(s[2], preview.getStringExtra("scenes_id")); // previewed as a file of this approval
        assertEquals(2, preview.getIntExtra("scenes", -1));
    }

    @Test
    public void theStarterWhoAlsoApprovesGetsTheApprovalAndAllFilesTabs() throws Exception {
        MarkJourneyTest.appLogin("13826140003");
        String me = Web.login("13826140003");
        String prjId = Web.project(me, "Own approvals");
        String resId = Web.upload(me, prjId, "drawing.txt", "lines").get("resId").getAsString()
                + "," + Web.upload(me, prjId, "notes.txt", "sizes").get("resId").getAsString();
        String prsId = Web.call(me, "api/m/process/create", "prjId", prjId, "prsTitle", "Window order", "resIds", resId,
                "assignees", AppInfo.getInstance().getUserId()).getAsJsonObject().get("prsId").getAsString();

        ApprovalFileListActivity files = files(prjId, prsId);
        Fragment shown = files.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof AllFilesFragment);
        assertNotNull(row(shown.getView().findViewById(R.id.file_list), "drawing.txt"));

        textView(files.getWindow().getDecorView(), "审批文件").performClick();
        files.getSupportFragmentManager().executePendingTransactions();
        LocalServers.idle();
        shown = files.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof PendingApprovalFragment);
        List<String> rows = shownRows(shown.getView().findViewById(R.id.file_list));
        assertEquals(rows.toString(), 2, rows.size()); // a row for each of the two files, none blank
        assertTrue(rows.toString(), rows.get(0).contains("drawing.txt") && rows.get(1).contains("notes.txt"));
    }

    /** The marks tab of the project's home; returns its list. */
    private static RecyclerView marksTab(ProjectDetailHomeActivity home) throws Exception {
        ((ViewGroup) home.findViewById(R.id.category_tab)).findViewWithTag(1).performClick();
        LocalServers.idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(String.valueOf(tab), tab instanceof ProjectMarkFragment);
        return laidOut(tab.getView().findViewById(R.id.recycler_view));
    }

    /** The project's home, as the home list opens it (see ProjectJobsTest). */
    private static ProjectDetailHomeActivity projectHome(String prjId) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailHomeActivity.class)
                .putExtra("project_id", prjId).putExtra("project_name", "Marks tab");
        ProjectDetailHomeActivity home = Robolectric.buildActivity(ProjectDetailHomeActivity.class, open).setup().get();
        LocalServers.idle();
        return home;
    }

    private static String mark(String token, String prjId, String resId, String text, String... at) throws Exception {
        return Web.call(token, "api/m/discuss/add", "prjId", prjId, "resId", resId, "noteType", "1", "discussContent", text,
                "versionId", "1", "atMembers", String.join(",", at)).getAsJsonObject().get("discussId").getAsString();
    }

    @Test
    public void theMarksTabListsMarksRelatedToMeAndReloadsAfterOneIsDeleted() throws Exception {
        MarkJourneyTest.appLogin("13826140005");
        String myId = AppInfo.getInstance().getUserId();
        String me = Web.login("13826140005");
        String colleague = Web.login("13826140006");
        String prjId = Web.project(colleague, "Marks tab", "13826140005");
        String resId = Web.upload(colleague, prjId, "site.txt", "plan").get("resId").getAsString();
        mark(colleague, prjId, resId, "ask the owner", myId);
        mark(colleague, prjId, resId, "note to self");
        mark(me, prjId, resId, "my check");

        ProjectDetailHomeActivity home = projectHome(prjId);
        RecyclerView list = marksTab(home);
        List<String> shown = rowTexts(list);
        assertTrue(shown.toString(), shown.contains("ask the owner") && shown.contains("my check"));
        assertFalse(shown.toString(), shown.contains("note to self"));

        row(list, "my check").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MarkDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        MarkDetailActivity detail = Robolectric.buildActivity(MarkDetailActivity.class, opened.intent).setup().get();
        LocalServers.idle();
        RecyclerView rows = laidOut(detail.findViewById(R.id.data_list));
        View delete = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        LocalServers.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServers.idle();
        assertEquals(2, Web.call(colleague, "api/m/discuss/project/list", "prjId", prjId)
                .getAsJsonObject().get("total").getAsInt()); // "my check" is gone from the server

        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        LocalServers.idle();
        shown = rowTexts(list);
        assertTrue(shown.toString(), shown.contains("ask the owner"));
        assertFalse(shown.toString(), shown.contains("my check"));
    }

    @Test
    public void withNoMarkOfMineTheTabSaysSo() throws Exception {
        MarkJourneyTest.appLogin("13826140007");
        String colleague = Web.login("13826140008");
        String prjId = Web.project(colleague, "Marks tab", "13826140007");
        String resId = Web.upload(colleague, prjId, "site.txt", "plan").get("resId").getAsString();
        mark(colleague, prjId, resId, "note to self");

        RecyclerView list = marksTab(projectHome(prjId));
        assertFalse(rowTexts(list).contains("note to self"));
        View state = ((View) list.getParent().getParent()).findViewById(R.id.bim_load_state_view);
        assertTrue(ProjectJobsTest.texts(state, new ArrayList<>()).toString(), ProjectJobsTest.texts(state, new ArrayList<>()).contains("暂无与我相关的标注"));
    }
}
