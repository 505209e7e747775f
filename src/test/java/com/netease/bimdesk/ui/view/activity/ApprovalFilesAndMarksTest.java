/*
 * Tests the file list of an approval and the marks tab of a project's home screen. Data is set up
 * on the local server through MarkJourneyTest.Web calls made as the signed-in user or as a
 * colleague; the app screens are then reached from the launcher with Screens and
 * ApprovalJourneyTest helpers. Checks compare what the screens show with what the server reports,
 * including after a delete made on a screen and the result handed back to the screen that opened
 * it.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.AllFilesFragment;
import com.netease.bimdesk.ui.view.fragment.PendingApprovalFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The files of an approval, opened from its detail screen, and the project's marks tab. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFilesAndMarksTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Searches the view tree depth-first, the view itself before its children, for the first
     * TextView whose text equals the given string exactly; returns null when no view matches,
     * which callers use to assert a label is absent.
     */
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

    /** Taps "附件" on the approval's detail screen, opened from the project's 审批 tab; returns the file list screen. */
    private static ApprovalFileListActivity files(String project, String title) throws Exception {
        // Opens the detail from the default pending list, so the signed-in user must be an
        // assignee of the approval.
        Activity detail = ApprovalJourneyTest.detail(project, title);
        Screens.tap(detail.findViewById(R.id.rv_attach));
        return Screens.next(detail, ApprovalFileListActivity.class);
    }

    @Test
    public void theAssigneeSeesTheApprovalsFileAndOpensIt() throws Exception {
        MarkJourneyTest.appLogin("13826140001");
        String[] s = ApprovalJourneyTest.startedFor("13826140002", "13826140001", "Door order");
        ApprovalFileListActivity files = files("Approvals", "Door order");
        assertEquals("Door order", MarkJourneyTest.title(files));
        // A user who only approves gets the plain list without the tab labels.
        assertNull(textView(files.getWindow().getDecorView(), "全部文件")); // an approver alone gets no tabs

        Screens.tap(Screens.row(files.findViewById(R.id.file_list), "contract.txt"));
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The expected id is the first file the server lists for the approval, the single
        // contract.txt that startedFor uploads.
        String resId = Web.call(s[0], "api/m/process/files", "prjId", s[1], "prsId", s[2]).getAsJsonArray()
                .get(0).getAsJsonObject().get("resId").getAsString();
        assertEquals(resId, preview.getStringExtra("file_id"));
        assertEquals(s[2], preview.getStringExtra("scenes_id")); // previewed as a file of this approval
        // Scene 2 with the approval id as scene id marks the preview as one of this approval's
        // files.
        assertEquals(2, preview.getIntExtra("scenes", -1));
    }

    @Test
    public void theStarterWhoAlsoApprovesGetsTheApprovalAndAllFilesTabs() throws Exception {
        MarkJourneyTest.appLogin("13826140003");
        String me = Web.login("13826140003");
        String prjId = Web.project(me, "Own approvals");
        // Two uploads are joined as a comma-separated resIds list, so the approval carries both
        // files.
        String resId = Web.upload(me, prjId, "drawing.txt", "lines").get("resId").getAsString()
                + "," + Web.upload(me, prjId, "notes.txt", "sizes").get("resId").getAsString();
        // The user starts the approval and assigns it to themself, being both starter and
        // approver.
        Web.call(me, "api/m/process/create", "prjId", prjId, "prsTitle", "Window order", "resIds", resId,
                "assignees", AppInfo.getInstance().getUserId());

        ApprovalFileListActivity files = files("Own approvals", "Window order");
        Fragment shown = files.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // For that user the screen opens on the all-files tab.
        assertTrue(String.valueOf(shown), shown instanceof AllFilesFragment);
        // The row lookup is the check that drawing.txt is listed.
        Screens.row(shown.getView().findViewById(R.id.file_list), "drawing.txt");

        // The tab is switched by tapping its label, found by text.
        Screens.tap(textView(files.getWindow().getDecorView(), "审批文件"));
        shown = files.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof PendingApprovalFragment);
        RecyclerView rows = shown.getView().findViewById(R.id.file_list);
        // a row for each of the two files, in order, none blank
        int high = 0;
        // Only rows with a positive height count, so a laid-out but empty row would make the total
        // differ from 2.
        for (int i = 0; i < rows.getChildCount(); i++) high += rows.getChildAt(i).getHeight() > 0 ? 1 : 0;
        assertEquals(Screens.text(rows), 2, high);
        // drawing.txt must sit wholly above notes.txt, matching the order the files were given.
        assertTrue(Screens.row(rows, "drawing.txt").getBottom() <= Screens.row(rows, "notes.txt").getTop());
    }

    /** The marks tab of the project's home, opened from the launcher; returns its list. */
    private static RecyclerView marksTab(ProjectDetailHomeActivity home) throws Exception {
        // The category tab tagged 1 is the marks tab, as the fragment check below confirms.
        Screens.tap(home.findViewById(R.id.category_tab).findViewWithTag(1));
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(String.valueOf(tab), tab instanceof ProjectMarkFragment);
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Adds a mark of note type 1 on version 1 of the file and returns its discussId; with no
     * mentioned users the atMembers value is the empty joined string.
     */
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
        // Three marks: one by the colleague mentioning the user, one by the colleague mentioning
        // nobody, and one by the user; the tab should list the first and third but not the second.
        mark(colleague, prjId, resId, "ask the owner", myId);
        mark(colleague, prjId, resId, "note to self");
        mark(me, prjId, resId, "my check");

        ProjectDetailHomeActivity home = Screens.projectHome("Marks tab");
        RecyclerView list = marksTab(home);
        Screens.row(list, "ask the owner");
        assertFalse(Screens.text(list), Screens.text(list).contains("note to self"));

        Screens.tap(MarkJourneyTest.scrolledTo(list, "my check").findViewById(R.id.mark_content)); // its text: the snapshot takes the middle
        // The for-result request is peeked before Screens.next takes the started activity, so its
        // intent can be answered later.
        ShadowActivity.IntentForResult opened = shadowOf(home).peekNextStartedActivityForResult();
        MarkDetailActivity detail = Screens.next(home, MarkDetailActivity.class);
        Screens.tap(Screens.row(detail.findViewById(R.id.data_list), "my check").findViewById(R.id.delete_btn));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Three marks minus the deleted one leaves a server total of 2.
        assertEquals(2, Web.call(colleague, "api/m/discuss/project/list", "prjId", prjId)
                .getAsJsonObject().get("total").getAsInt()); // "my check" is gone from the server

        // Handing the detail screen's result back to home, as returning from it would, makes the
        // tab reload its list.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        LocalServers.idle();
        Screens.row(list, "ask the owner");
        assertFalse(Screens.text(list), Screens.text(list).contains("my check"));
    }

    @Test
    public void aMarkLeftBeforeItsThreadArrivesShowsItOnReturn() throws Exception {
        MarkJourneyTest.appLogin("13826140009");
        String myId = AppInfo.getInstance().getUserId();
        String colleague = Web.login("13826140010");
        String prjId = Web.project(colleague, "Marks away", "13826140009");
        String resId = Web.upload(colleague, prjId, "site.txt", "plan").get("resId").getAsString();
        mark(colleague, prjId, resId, "ask the owner", myId);

        ProjectDetailHomeActivity home = Screens.projectHome("Marks away");
        Screens.tap(Screens.row(marksTab(home), "ask the owner").findViewById(R.id.mark_content));
        // The detail screen is left and returned to before its data is checked, so the row must
        // show after the return.
        MarkDetailActivity screen = Screens.awayAndBack(home, MarkDetailActivity.class);
        Screens.row(screen.findViewById(R.id.data_list), "ask the owner");
    }

    @Test
    public void withNoMarkOfMineTheTabSaysSo() throws Exception {
        MarkJourneyTest.appLogin("13826140007");
        String colleague = Web.login("13826140008");
        String prjId = Web.project(colleague, "Marks tab", "13826140007");
        String resId = Web.upload(colleague, prjId, "site.txt", "plan").get("resId").getAsString();
        mark(colleague, prjId, resId, "note to self");

        RecyclerView list = marksTab(Screens.projectHome("Marks tab"));
        assertFalse(Screens.text(list), Screens.text(list).contains("note to self"));
        // The empty-state message sits in the load state view two parent levels above the list.
        Screens.shown(textView(((View) list.getParent().getParent()).findViewById(R.id.bim_load_state_view), "暂无与我相关的标注"));
    }
}
