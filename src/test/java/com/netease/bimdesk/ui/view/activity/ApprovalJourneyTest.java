/*
 * Tests approvals that a colleague starts through the server's API and the signed-in user handles
 * in the app. Shared helpers build the approval (startedFor), open the project's approval tab and
 * its visible list (list), open a row's detail screen (detail) and read the server's status for an
 * approval (status); ApprovalFilesAndMarksTest reuses them. Each test acts on a screen and then
 * checks both the text the screen shows and the status the server reports, with 1 after approval,
 * 2 after rejection and 3 after withdrawal.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: an approval started on the server (as the app's web page starts it), dealt with in the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** The colleague (phone) starts an approval in a new project, assigned to the user now signed in the app. */
    static String[] startedFor(String colleaguePhone, String myPhone, String title, String... drawUser) throws Exception {
        String colleague = Web.login(colleaguePhone);
        String prjId = Web.project(colleague, "Approvals", myPhone);
        String resId = Web.upload(colleague, prjId, "contract.txt", "terms").get("resId").getAsString();
        String prsId = Web.call(colleague, "api/m/process/create", "prjId", prjId, "prsTitle", title, "resIds", resId,
                "assignees", AppInfo.getInstance().getUserId(), "drawUserId", drawUser.length > 0 ? drawUser[0] : "")
                .getAsJsonObject().get("prsId").getAsString();
        return new String[]{colleague, prjId, prsId};
    }

    /** From the launcher: the project's 审批 tab, then the row of the approval in its list (待我审批 or, by its tab, another). */
    static ApprovalDetailActivity detail(String project, String title, int... listTab) throws Exception {
        ViewGroup list = list(project, listTab);
        Screens.tap(Screens.row(list, title));
        return Screens.next((Activity) list.getContext(), ApprovalDetailActivity.class);
    }

    /** From the launcher: the project's 审批 tab and the list it shows (待我审批 or, by its tab, another). */
    static ViewGroup list(String project, int... listTab) throws Exception {
        ProjectDetailHomeActivity home = Screens.projectHome(project);
        // The category tab tagged 2 is the approval tab.
        Screens.tap(home.findViewById(R.id.category_tab).findViewWithTag(2));
        if (listTab.length > 0) Screens.tap(home.findViewById(listTab[0]));
        ViewGroup pages = home.getSupportFragmentManager().findFragmentByTag(ProjectApproveFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        View page = null;
        // The pager keeps several pages as children; the one whose left edge equals the pager's
        // scroll offset is the one on screen.
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getLeft() == pages.getScrollX()) page = pages.getChildAt(i);
        return page.findViewById(R.id.recycler_view);
    }

    static int status(String token, String prjId, String prsId) throws Exception {
        // Reads prsStatus from the server's approval info with the given token.
        JsonObject info = Web.call(token, "api/m/process/info", "prjId", prjId, "prsId", prsId).getAsJsonObject();
        return info.getAsJsonObject("prsInfo").get("prsStatus").getAsInt();
    }

    /** The text the screen shows in the view. */
    private static String text(Activity a, int id) {
        return ((TextView) Screens.shown(a.findViewById(id))).getText().toString();
    }

    /** Types the opinion into the popup the screen opened and submits it. */
    private static void submitPopup(String opinion) throws Exception {
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) Screens.shown(popup.getChildAt(1))).setText(opinion);
        Screens.tap(popup.getChildAt(2));
    }

    @Test
    public void theAssigneeApprovesFromTheDetailScreen() throws Exception {
        MarkJourneyTest.appLogin("13800051901");
        String[] s = startedFor("13800051902", "13800051901", "Steel order");
        ApprovalDetailActivity a = detail("Approvals", "Steel order");
        assertEquals("Steel order", text(a, R.id.tv_approval_name));
        Screens.tap(a.findViewById(R.id.btn_approve));
        submitPopup("agreed");
        // Approval moves the server status to 1 and the screen to its all-passed text.
        assertEquals(1, status(s[0], s[1], s[2]));
        assertEquals(a.getString(R.string.all_passed), text(a, R.id.tv_approval_progress));
    }

    @Test
    public void afterTwoApprovalsThePendingListShowsTheThirdOnce() throws Exception {
        MarkJourneyTest.appLogin("13800051913");
        String colleague = Web.login("13800051914");
        String prjId = Web.project(colleague, "Approvals", "13800051913");
        // Three approvals are created without files; two of them are then approved through the
        // app.
        for (String title : new String[]{"配电柜出图", "Pipe order", "Cable order"})
            Web.call(colleague, "api/m/process/create", "prjId", prjId, "prsTitle", title, "assignees", AppInfo.getInstance().getUserId());
        for (String title : new String[]{"Pipe order", "Cable order"}) {
            Screens.tap(detail("Approvals", title).findViewById(R.id.btn_approve));
            submitPopup("agreed");
        }
        // the list reloads its first page on showing and once per approval handled, while a short page may ask for more
        ViewGroup list = list("Approvals");
        int rows = 0;
        // Counting every row whose text contains the remaining title catches a duplicate that the
        // repeated reloads could add.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.text(list.getChildAt(i)).contains("配电柜出图")) rows++;
        assertEquals(1, rows);
    }

    @Test
    public void aSignerTapsApproveAndReachesTheSigningPage() throws Exception {
        MarkJourneyTest.appLogin("13800051909");
        // The signed-in user is also the approval's signer, so approving opens the signing web
        // page instead of the opinion popup.
        startedFor("13800051910", "13800051909", "Seal order", AppInfo.getInstance().getUserId());
        ApprovalDetailActivity a = detail("Approvals", "Seal order");
        Screens.tap(a.findViewById(R.id.btn_approve));
        Intent page = ProjectFilesTest.started(a, CordovaAppActivity.class);
        assertTrue(((CordovaAppActivity.PageConfig) page.getSerializableExtra("key_config")).url.contains("m/#/approvesign?"));
    }

    @Test
    public void aRejectionShowsAsRejectedAndTheStarterMayNoLongerRevoke() throws Exception {
        MarkJourneyTest.appLogin("13800051903");
        String[] s = startedFor("13800051904", "13800051903", "Glass order");
        ApprovalDetailActivity a = detail("Approvals", "Glass order");
        Screens.tap(a.findViewById(R.id.btn_reject));
        submitPopup("too dear");
        assertEquals(2, status(s[0], s[1], s[2]));
        assertEquals(a.getString(R.string.approve_rejected), text(a, R.id.tv_approval_progress));
        // The colleague who started the approval tries to revoke it after the rejection; Web.call
        // reports the server's refusal as an IllegalStateException carrying code 20403.
        try {
            Web.call(s[0], "api/m/process/cancel", "prjId", s[1], "prsId", s[2]);
            throw new AssertionError("a rejected approval was revoked");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("20403"));
        }
    }

    @Test
    public void theStarterWithdrawsFromTheListOfTheApprovalsStarted() throws Exception {
        MarkJourneyTest.appLogin("13800051911");
        String me = Web.login("13800051911");
        String colleague = Web.login("13800051912");
        String prjId = Web.project(me, "Approvals", "13800051912");
        // The assignee's user id comes from the colleague's own api/m/user reply, and the approval
        // is started by the signed-in user.
        String prsId = Web.call(me, "api/m/process/create", "prjId", prjId, "prsTitle", "Tile order", "assignees",
                Web.call(colleague, "api/m/user").getAsJsonObject().get("userId").getAsString())
                .getAsJsonObject().get("prsId").getAsString();
        // The started approval is opened from the list tab ll_tab_person, not from the pending
        // list.
        ApprovalDetailActivity a = detail("Approvals", "Tile order", R.id.ll_tab_person);
        Screens.tap(a.findViewById(R.id.btn_withdraw));
        // Confirming withdrawal taps the popup's item, after which the server status is 3.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item));
        assertEquals(3, status(me, prjId, prsId));
        assertEquals(a.getString(R.string.approve_withdrawed), text(a, R.id.tv_approval_progress));
    }

    @Test
    public void theProgressOfASmartApprovalOpensTheProgressScreenWithItsApprovers() throws Exception {
        // a smart approval (type 3) shows its progress row to its starter and its sealer only: the user seals it
        PhotoUploadJourneyTest.login("13800051905");
        String colleague = Web.login("13800051906");
        String prjId = Web.project(colleague, "Approvals", "13800051905");
        String resId = Web.upload(colleague, prjId, "contract.txt", "terms").get("resId").getAsString();
        // apvType 3 makes it a smart approval, and the user is both assignee and drawUserId, so
        // the progress row is shown.
        Web.call(colleague, "api/m/process/create", "prjId", prjId, "prsTitle", "Paint order", "resIds", resId,
                "assignees", AppInfo.getInstance().getUserId(), "drawUserId", AppInfo.getInstance().getUserId(), "apvType", "3");
        ApprovalDetailActivity detail = detail("Approvals", "Paint order");
        Screens.tap(detail.findViewById(R.id.rv_approval_progress));
        ApproveProcessActivity progress = Screens.next(detail, ApproveProcessActivity.class);
        RecyclerView rows = progress.findViewById(R.id.speedListRv);
        // "审批人" header, the one approver, "签章人" header, the process row
        assertEquals(4, rows.getAdapter().getItemCount());
        Screens.row(rows, "审批人");
    }

    @Test
    public void anApprovalLeftBeforeItArrivesShowsOnReturn() throws Exception {
        MarkJourneyTest.appLogin("13800051915");
        startedFor("13800051916", "13800051915", "Bolt order");
        ViewGroup list = list("Approvals");
        Screens.tap(Screens.row(list, "Bolt order"));
        // The detail screen is left and returned to before its data arrives, and still shows the
        // approval's name after the return.
        ApprovalDetailActivity screen = Screens.awayAndBack((Activity) list.getContext(), ApprovalDetailActivity.class);
        assertEquals("Bolt order", text(screen, R.id.tv_approval_name));
    }

    @Test
    public void anUnknownApprovalShowsTheServersMessage() throws Exception {
        // as a notice's link opens an approval that is gone
        MarkJourneyTest.appLogin("13800051907");
        String[] s = startedFor("13800051908", "13800051907", "Brick order");
        // Opens the detail directly with the real project id but an approval id of 999999, which
        // startedFor did not create.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApprovalDetailActivity.class)
                .putExtra("prjId", s[1]).putExtra("prsId", "999999").putExtra("from", 1);
        Activity a = Robolectric.buildActivity(ApprovalDetailActivity.class, open).setup().get();
        LocalServers.idle();
        BimLoadStateView state = a.findViewById(R.id.bim_load_state_view);
        Screens.shown(state);
        // The load state view shows the server's message that the approval does not exist.
        assertTrue(String.valueOf(shadowOf(state).innerText()).contains("审批不存在"));
    }
}
