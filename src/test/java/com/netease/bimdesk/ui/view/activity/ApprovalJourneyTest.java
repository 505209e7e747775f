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
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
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

    static Activity detail(String prjId, String prsId) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApprovalDetailActivity.class)
                .putExtra("prjId", prjId).putExtra("prsId", prsId).putExtra("from", 1);
        Activity a = Robolectric.buildActivity(ApprovalDetailActivity.class, open).setup().get();
        LocalServers.idle();
        return a;
    }

    static int status(String token, String prjId, String prsId) throws Exception {
        JsonObject info = Web.call(token, "api/m/process/info", "prjId", prjId, "prsId", prsId).getAsJsonObject();
        return info.getAsJsonObject("prsInfo").get("prsStatus").getAsInt();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the opinion into the popup the screen opened and submits it. */
    private static void submitPopup(String opinion) throws Exception {
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.getChildAt(1)).setText(opinion);
        popup.getChildAt(2).performClick();
        LocalServers.idle();
    }

    @Test
    public void theAssigneeApprovesFromTheDetailScreen() throws Exception {
        MarkJourneyTest.appLogin("13800051901");
        String[] s = startedFor("13800051902", "13800051901", "Steel order");
        Activity a = detail(s[1], s[2]);
        assertEquals("Steel order", text(a, R.id.tv_approval_name));
        a.findViewById(R.id.btn_approve).performClick();
        LocalServers.idle();
        submitPopup("agreed");
        assertEquals(1, status(s[0], s[1], s[2]));
        assertEquals(a.getString(R.string.all_passed), text(a, R.id.tv_approval_progress));
    }

    @Test
    public void aSignerTapsApproveAndReachesTheSigningPage() throws Exception {
        MarkJourneyTest.appLogin("13800051909");
        String[] s = startedFor("13800051910", "13800051909", "Seal order", AppInfo.getInstance().getUserId());
        Activity a = detail(s[1], s[2]);
        a.findViewById(R.id.btn_approve).performClick();
        LocalServers.idle();
        Intent page = ProjectFilesTest.started(a, CordovaAppActivity.class);
        assertTrue(((CordovaAppActivity.PageConfig) page.getSerializableExtra("key_config")).url.contains("m/#/approvesign?"));
    }

    @Test
    public void aRejectionShowsAsRejectedAndTheStarterMayNoLongerRevoke() throws Exception {
        MarkJourneyTest.appLogin("13800051903");
        String[] s = startedFor("13800051904", "13800051903", "Glass order");
        Activity a = detail(s[1], s[2]);
        a.findViewById(R.id.btn_reject).performClick();
        submitPopup("too dear");
        assertEquals(2, status(s[0], s[1], s[2]));
        assertEquals(a.getString(R.string.approve_rejected), text(a, R.id.tv_approval_progress));
        try {
            Web.call(s[0], "api/m/process/cancel", "prjId", s[1], "prsId", s[2]);
            throw new AssertionError("a rejected approval was revoked");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("20403"));
        }
    }

    /** The child of the group, as laid out on screen, that shows the text. */
    private static View shownChild(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (ProjectFilesTest.text(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError("nothing shows " + text + " in " + ProjectFilesTest.text(group));
    }

    @Test
    public void theProgressOfASmartApprovalOpensTheProgressScreenWithItsApprovers() throws Exception {
        // a smart approval (type 3) shows its progress row to its starter and its sealer only: the user seals it
        PhotoUploadJourneyTest.login("13800051905");
        String colleague = Web.login("13800051906");
        String prjId = Web.project(colleague, "Approvals", "13800051905");
        String resId = Web.upload(colleague, prjId, "contract.txt", "terms").get("resId").getAsString();
        Web.call(colleague, "api/m/process/create", "prjId", prjId, "prsTitle", "Paint order", "resIds", resId,
                "assignees", AppInfo.getInstance().getUserId(), "drawUserId", AppInfo.getInstance().getUserId(), "apvType", "3");
        HomeActivity home = Screens.home();
        Screens.tap(shownChild(home.findViewById(R.id.recyclerview_myproject), "Approvals"));
        ProjectDetailHomeActivity project = Screens.next(home, ProjectDetailHomeActivity.class);
        Screens.tap(shownChild((ViewGroup) ((ViewGroup) project.findViewById(R.id.category_tab)).getChildAt(0), "审批"));
        View approvals = project.getSupportFragmentManager().findFragmentByTag(ProjectApproveFragment.class.getName()).getView();
        Screens.tap(shownChild(approvals.findViewById(R.id.recycler_view), "Paint order"));
        ApprovalDetailActivity detail = Screens.next(project, ApprovalDetailActivity.class);
        Screens.tap(detail.findViewById(R.id.rv_approval_progress));
        ApproveProcessActivity progress = Screens.next(detail, ApproveProcessActivity.class);
        RecyclerView rows = progress.findViewById(R.id.speedListRv);
        // "审批人" header, the one approver, "签章人" header, the process row
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownApprovalShowsTheServersMessage() throws Exception {
        MarkJourneyTest.appLogin("13800051907");
        String[] s = startedFor("13800051908", "13800051907", "Brick order");
        Activity a = detail(s[1], "999999");
        BimLoadStateView state = a.findViewById(R.id.bim_load_state_view);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertTrue(String.valueOf(shadowOf(state).innerText()).contains("审批不存在"));
    }
}
