/*
 * Robolectric tests that drive the app's project screens against local stub servers, which are
 * started once for the whole class. Each test first builds its state through server API calls such
 * as login, project creation, member adds and uploads. It then opens a screen through the Screens
 * helpers, taps its way through, and checks both the views shown and the server state afterwards.
 * The private helpers collect a window's texts, fetch a dialog fragment by tag, map a project
 * title to its id, and open the camera screen with a registered back camera.
 */
package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.appLogin;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.call;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.otherUser;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.phone;
import static com.netease.bimdesk.ui.view.activity.ProjectJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.errors.DimenUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens reached from the project home, its menu, its file tab and the camera. */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs before any test in the class; every test here talks to these servers, so they must
        // be up first.
        LocalServers.start();
    }

    private static List<String> shown(Activity a) {
        // Walks the whole decor view into a fresh list, so texts in dialogs attached to the window
        // are included with the screen's own.
        return ProjectJobsTest.texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails here, naming the tag, rather than with a null pointer at the later getView call.
        assertNotNull("no dialog " + tag, d);
        return d;
    }

    private static String prjId(String token, String title) throws Exception {
        // Linear scan of the token owner's projects, matched by exact title; with duplicate titles
        // the first listed wins, and no match throws an AssertionError so the test fails.
        for (JsonElement p : call(token, "api/m/project/all").getAsJsonArray()) {
            if (p.getAsJsonObject().get("prjTitle").getAsString().equals(title)) return p.getAsJsonObject().get("prjId").getAsString();
        }
        throw new AssertionError("no project " + title);
    }

    @Test
    public void aProjectOpenedFromTheHomeListShowsItsFileRowsAboveTheTabBar() throws Exception {
        PhotoUploadJourneyTest.login(phone());
        ResourcesDTO root = PhotoUploadJourneyTest.newProjectRoot("Quay");
        for (String name : new String[]{"Plans", "Photos"}) {
            // The folders are created on the server before the screen opens, so the file list
            // loads them on its first fetch.
            PhotoUploadJourneyTest.call("POST", "api/m/project/resource/create?prjId=" + root.getPrjId()
                    + "&pResId=" + root.getResId() + "&resName=" + name);
        }
        RecyclerView files = Screens.projectHome("Quay").findViewById(R.id.file_list);
        Screens.row(files, "Plans");
        Screens.row(files, "Photos");
    }

    @Test
    public void aProjectLeftBeforeItsApprovalTipArrivesShowsTheRedDotOnReturn() throws Exception {
        String me = phone();
        appLogin(me);
        // Another phone number starts an approval that involves this user; the project it lands in
        // is the home-list row titled Approvals.
        ApprovalJourneyTest.startedFor(phone(), me, "Brick order");
        HomeActivity list = Screens.home();
        Screens.tap(Screens.row(list.findViewById(R.id.recyclerview_myproject), "Approvals"));
        // Leaving and coming back makes the tip arrive while the project screen is away, so the
        // red dot must come from what the screen reloads on return; the category tab tagged 2
        // holds the dot.
        ProjectDetailHomeActivity home = Screens.awayAndBack(list, ProjectDetailHomeActivity.class);
        Screens.shown(home.findViewById(R.id.category_tab).findViewWithTag(2).findViewById(R.id.tab_red_dot));
    }

    @Test
    public void ownerAddsAColleagueOfHisEnterpriseFromTheProjectMenu() throws Exception {
        String[] me = appLogin(phone());
        String[] b = otherUser(phone());
        // A three-character CJK name, whose width the later layout checks rely on.
        call(me[1], "api/m/user/single-modify", "trueName", "王小明");
        call(me[1], "api/m/project/create", "prjTitle", "Hall");
        // Putting b in another of the owner's projects makes b a colleague who is not yet in
        // Annex, so the picker can offer b.
        call(me[1], "api/m/project/member/add", "prjId", prjId(me[1], "Hall"), "members", b[0]);
        call(me[1], "api/m/project/create", "prjTitle", "Annex");
        String annex = prjId(me[1], "Annex");

        ProjectMenuActivity menu = menu("Annex");
        RecyclerView grid = menu.findViewById(R.id.rv_member_list);
        // each cell shows whole, and in it its avatar or its + / − icon, 40dp square
        Rect seen = new Rect();
        TextView name = null;
        // Cells without a name view are the action cells, whose icon is checked instead; the name
        // ends up as the last member cell's, which is the owner's when he is the only member.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // A true result with a visible height equal to the full height means the cell is not
            // clipped vertically.
            assertTrue(cell.getGlobalVisibleRect(seen) && seen.height() == cell.getHeight());
            if (cell.findViewById(R.id.user_true_name) == null) {
                assertTrue(cell.findViewById(R.id.iv_cicle).getGlobalVisibleRect(seen));
                assertEquals(DimenUtils.dp2px(40) + "x" + DimenUtils.dp2px(40), seen.width() + "x" + seen.height());
                continue;
            }
            name = cell.findViewById(R.id.user_true_name);
            assertTrue(cell.findViewById(R.id.user_avator).getGlobalVisibleRect(seen));
            assertEquals(DimenUtils.dp2px(40) + "x" + DimenUtils.dp2px(40), seen.width() + "x" + seen.height());
        }
        // the owner's name under his avatar, on one line and whole (a CJK character takes about its text size)
        assertEquals("王小明", name.getText().toString());
        assertEquals(1, name.getLayout().getLineCount());
        assertEquals(0, name.getLayout().getEllipsisCount(0));
        // The content width must fit three characters at about the text size each, for example at
        // a 12px text size at least 36px.
        assertTrue(name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= 3 * name.getTextSize());
        // Counting from the end keeps the position right however many member cells come first.
        Screens.tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 2).itemView); // the "invite" cell
        IndexSelectPrjMemberActivity pick = Screens.next(menu, IndexSelectPrjMemberActivity.class);
        // The member_list view is a container; the RecyclerView is its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.member_list)).getChildAt(0);
        List<View> people = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with a selection image are people, so any other rows in the list are
            // skipped.
            if (list.getChildAt(i).findViewById(R.id.img_ars_selection) != null) people.add(Screens.shown(list.getChildAt(i)));
        }
        assertEquals(2, people.size()); // the owner and the colleague from the enterprise's other project
        // The owner is the disabled row: if the first row is enabled, the owner is the second, and
        // the other way round.
        View owner = people.get(people.get(0).isEnabled() ? 1 : 0);
        assertTrue(!owner.isEnabled() && owner.findViewById(R.id.img_ars_selection).isSelected()); // already in
        // Taps whichever row is enabled, the colleague.
        Screens.tap(people.get(people.get(0).isEnabled() ? 0 : 1));
        TextView done = pick.findViewById(R.id.common_title_right_btn);
        assertEquals("完成 (1)", done.getText().toString());
        Screens.tap(done);
        // Confirms on the server that the colleague joined Annex once done was tapped.
        assertTrue(call(me[1], "api/m/project/member/check", "prjId", annex, "userId", b[0]).getAsBoolean());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void ownerHandsTheProjectOverToAMemberFromTheMoreMenu() throws Exception {
        String[] me = appLogin(phone());
        String[] b = otherUser(phone());
        call(me[1], "api/m/project/create", "prjTitle", "Depot H");
        String prj = prjId(me[1], "Depot H");
        call(me[1], "api/m/project/member/add", "prjId", prj, "members", b[0]);

        ProjectMenuActivity menu = menu("Depot H");
        Screens.tap(menu.findViewById(R.id.common_title_right_btn));
        Screens.tap(dialog(menu, "PrjMenuDialog").getView().findViewById(R.id.transferTv));
        // Peeking leaves the started intent in place, and it is kept so the picker's result can be
        // routed back to this same request later.
        Intent started = shadowOf(menu).peekNextStartedActivityForResult().intent;
        UnIndexSelectPrjMemberActivity pick = Screens.next(menu, UnIndexSelectPrjMemberActivity.class);
        RecyclerView list = pick.findViewById(R.id.member_list);
        assertEquals(1, list.getAdapter().getItemCount()); // the owner himself is not offered
        Screens.tap(list.getChildAt(0));
        Screens.tap(pick.findViewById(R.id.common_title_right_btn));
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the menu as the answer to the captured request.
        shadowOf(menu).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Lets pending server work finish before the confirm dialog is looked up.
        LocalServers.idle();
        Screens.tap(dialog(menu, "TransferPrjConfirmDialog").getView().findViewById(R.id.tv_action));
        // After the handover the server must report role code 1 for b in the project.
        assertEquals(1, call(me[1], "api/m/project/member/info", "prjId", prj, "userId", b[0])
                .getAsJsonObject().get("roleCd").getAsInt());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void renamingAFileKeepsItsExtensionAndRefusesABadOrTakenName() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Wharf");
        String root = ProjectFilesTest.rootOf(token, prj);
        ProjectFilesTest.upload(token, prj, root, "draft.txt", "d");
        // The second file gives the rename a name that is already used.
        ProjectFilesTest.upload(token, prj, root, "taken.txt", "t");
        ProjectDetailHomeActivity list = Screens.projectHome("Wharf");
        RecyclerView rv = list.findViewById(R.id.file_list);

        Screens.tap(Screens.row(rv, "draft.txt").findViewById(R.id.btn_file_info));
        Screens.tap(dialog(list, "Dialog").getView().findViewById(R.id.tv_action_rename));
        View d = dialog(list, "RenameDialog").getView();
        EditText input = (EditText) Screens.shown(d.findViewById(R.id.edt_folder_name));
        TextView error = d.findViewById(R.id.tv_error_tip);
        // The input shows the base name only, without the .txt extension.
        assertEquals("draft", input.getText().toString());
        // Each pair is an input and the error it must show, with null meaning accepted: "draft."
        // is refused with the first message, "taken" clashes with taken.txt, and "final" is saved
        // as final.txt because the extension is added back.
        String[][] tries = {{"draft.", "名称不能包含特殊字符"}, {"taken", "名称已存在"}, {"final", null}};
        for (String[] t : tries) {
            input.setText(t[0]);
            Screens.tap(d.findViewById(R.id.tv_create));
            if (t[1] != null) assertEquals(t[1], ((TextView) Screens.shown(error)).getText().toString());
        }
        // The dialog is gone once a valid name has been saved.
        assertEquals(null, list.getSupportFragmentManager().findFragmentByTag("RenameDialog"));
        assertNotNull(ProjectFilesTest.child(token, prj, root, "final.txt"));
        Screens.row(rv, "final.txt");
        assertTrue(!Screens.text(rv).contains("draft.txt"));
    }

    @Test
    public void aProjectWithNoOtherMemberOffersNoOneToHandOverTo() throws Exception {
        String[] me = appLogin(phone());
        call(me[1], "api/m/project/create", "prjTitle", "Solo");
        ProjectMenuActivity menu = menu("Solo");
        Screens.tap(menu.findViewById(R.id.common_title_right_btn));
        Screens.tap(dialog(menu, "PrjMenuDialog").getView().findViewById(R.id.transferTv));
        UnIndexSelectPrjMemberActivity pick = Screens.next(menu, UnIndexSelectPrjMemberActivity.class);
        // The collected texts are also the failure message, so a failed run shows what the screen
        // did show.
        assertTrue(shown(pick).toString(), shown(pick).contains("没有可选择的成员"));
        // With no one to pick, the title's done button stays disabled.
        assertTrue(!pick.findViewById(R.id.common_title_right_btn).isEnabled());
    }

    /** The camera screen, resumed with its preview running. */
    private static ActivityController<TakePhotoActivity> camera() throws Exception {
        // Robolectric's shadow camera reports no cameras until one is added, so camera id 0 is
        // registered as back facing before the screen asks for it.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo(); // the device's back camera
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // setup takes the activity through create, start and resume, so the preview has started by
        // the time it is returned.
        ActivityController<TakePhotoActivity> camera = Robolectric.buildActivity(TakePhotoActivity.class).setup();
        LocalServers.idle();
        return camera;
    }

    /** The crop screen shows the document shot; its "done" straightens it with a native image library the JVM lacks. */
    @Test
    public void aDocumentShotOpensTheCropScreenWhoseRedoReturnsToTheCamera() throws Exception {
        appLogin(phone());
        ActivityController<TakePhotoActivity> camera = camera();
        TakePhotoActivity.startWithFolder(camera.get(), PhotoUploadJourneyTest.newProjectRoot("Docs"));
        // startWithFolder starts the camera screen with the folder; that started intent is fed to
        // the running controller as a new intent, so the same resumed screen receives the folder.
        camera.newIntent(shadowOf(camera.get()).getNextStartedActivity());
        LocalServers.idle();
        // Switches to the document tab before the shot, which is what leads to the crop screen.
        Screens.tap(camera.get().findViewById(R.id.ll_doc_tab));
        Screens.tap(camera.get().findViewById(R.id.iv_camera_shot));
        CropActivity crop = Screens.next(camera.get(), CropActivity.class);
        assertNotNull(((android.widget.ImageView) Screens.shown(crop.findViewById(R.id.iv_crop))).getDrawable());
        Screens.tap(crop.findViewById(R.id.iv_redo));
        assertTrue(crop.isFinishing());
        // Redo must both finish the crop screen and start the camera screen again.
        assertEquals(TakePhotoActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }
}
