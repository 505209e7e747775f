package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.appLogin;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.call;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.otherUser;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.phone;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.tapItem;
import static com.netease.bimdesk.ui.view.activity.ProjectJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.netease.bimdesk.ui.view.widget.CountEditView;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens reached from project creation, the camera, the scanner, the project menu and the file list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    private static List<String> shown(Activity a) {
        return ProjectJobsTest.texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The user's tap: what was started before it is dropped, so the next start is the tap's. */
    private static void click(View v) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        v.performClick();
        LocalServers.idle();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, d);
        return d;
    }

    private static String prjId(String token, String title) throws Exception {
        for (JsonElement p : call(token, "api/m/project/all").getAsJsonArray()) {
            if (p.getAsJsonObject().get("prjTitle").getAsString().equals(title)) return p.getAsJsonObject().get("prjId").getAsString();
        }
        throw new AssertionError("no project " + title);
    }

    /** The row of a list, as its screen laid it out, that holds the text; it shows in the window. */
    static View shownRow(RecyclerView list, String text) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            seen.add(ProjectFilesTest.text(list.getChildAt(i)).trim());
            if (seen.get(i).contains(text)) return Screens.shown(list.getChildAt(i));
        }
        throw new AssertionError("no row " + text + " on screen: " + seen);
    }

    @Test
    public void aProjectOpenedFromTheHomeListShowsItsFileRowsAboveTheTabBar() throws Exception {
        PhotoUploadJourneyTest.login(phone());
        ResourcesDTO root = PhotoUploadJourneyTest.newProjectRoot("Quay");
        for (String name : new String[]{"Plans", "Photos"}) {
            PhotoUploadJourneyTest.call("POST", "api/m/project/resource/create?prjId=" + root.getPrjId()
                    + "&pResId=" + root.getResId() + "&resName=" + name);
        }
        HomeActivity home = Screens.home();
        Screens.tap(shownRow(home.findViewById(R.id.recyclerview_myproject), "Quay"));
        ProjectDetailHomeActivity project = Screens.next(home, ProjectDetailHomeActivity.class);
        RecyclerView files = project.findViewById(R.id.file_list);
        shownRow(files, "Plans");
        shownRow(files, "Photos");
    }

    @Test
    public void aNewProjectsSuccessScreenEntersTheProjectHome() throws Exception {
        appLogin(phone());
        CreateProjectActivity c = Robolectric.buildActivity(CreateProjectActivity.class).setup().get();
        LocalServers.idle();
        ((CountEditView) c.findViewById(R.id.edt_project_name)).getEdtTextView().setText("Tower S");
        c.findViewById(R.id.rv_organization).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_finish).performClick();
        click(c.findViewById(R.id.common_title_right_btn));
        CreatePrjSucessActivity done = LoginJourneyTest.next(c, CreatePrjSucessActivity.class);

        click(done.findViewById(R.id.enter_project));
        assertTrue(done.isFinishing());
        ProjectDetailHomeActivity home = LoginJourneyTest.next(done, ProjectDetailHomeActivity.class);
        assertTrue(shown(home).toString(), shown(home).contains("Tower S"));
    }

    @Test
    public void ownerAddsAColleagueOfHisEnterpriseFromTheProjectMenu() throws Exception {
        String[] me = appLogin(phone());
        String[] b = otherUser(phone());
        call(me[1], "api/m/project/create", "prjTitle", "Hall");
        call(me[1], "api/m/project/member/add", "prjId", prjId(me[1], "Hall"), "members", b[0]);
        call(me[1], "api/m/project/create", "prjTitle", "Annex");
        String annex = prjId(me[1], "Annex");

        ProjectMenuActivity menu = menu("Annex");
        RecyclerView grid = menu.findViewById(R.id.rv_member_list);
        tapItem(grid, grid.getAdapter().getItemCount() - 2); // the "invite" cell
        IndexSelectPrjMemberActivity pick = LoginJourneyTest.next(menu, IndexSelectPrjMemberActivity.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.member_list)).getChildAt(0);
        List<View> people = new ArrayList<>();
        for (View row : ProjectFilesTest.rows(list)) if (row.findViewById(R.id.img_ars_selection) != null) people.add(row);
        assertEquals(2, people.size()); // the owner and the colleague from the enterprise's other project
        View owner = people.get(people.get(0).isEnabled() ? 1 : 0);
        assertTrue(!owner.isEnabled() && owner.findViewById(R.id.img_ars_selection).isSelected()); // already in
        click(people.get(people.get(0).isEnabled() ? 0 : 1));
        assertEquals("完成 (1)", ((TextView) pick.findViewById(R.id.common_title_right_btn)).getText().toString());
        click(pick.findViewById(R.id.common_title_right_btn));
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
        menu.findViewById(R.id.common_title_right_btn).performClick();
        LocalServers.idle();
        click(dialog(menu, "PrjMenuDialog").getView().findViewById(R.id.transferTv));
        Intent started = shadowOf(menu).peekNextStartedActivityForResult().intent;
        UnIndexSelectPrjMemberActivity pick = LoginJourneyTest.next(menu, UnIndexSelectPrjMemberActivity.class);
        RecyclerView list = pick.findViewById(R.id.member_list);
        assertEquals(1, list.getAdapter().getItemCount()); // the owner himself is not offered
        tapItem(list, 0);
        pick.findViewById(R.id.common_title_right_btn).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(menu).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        LocalServers.idle();
        click(dialog(menu, "TransferPrjConfirmDialog").getView().findViewById(R.id.tv_action));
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
        ProjectFilesTest.upload(token, prj, root, "taken.txt", "t");
        FileListActivity list = ProjectFilesTest.openFolder("Wharf", prj, root);
        RecyclerView rv = list.findViewById(R.id.file_list);

        ProjectFilesTest.row(rv, "draft.txt").findViewById(R.id.btn_file_info).performClick();
        LocalServers.idle();
        dialog(list, "Dialog").getView().findViewById(R.id.tv_action_rename).performClick();
        LocalServers.idle();
        View d = dialog(list, "RenameDialog").getView();
        EditText input = d.findViewById(R.id.edt_folder_name);
        TextView error = d.findViewById(R.id.tv_error_tip);
        assertEquals("draft", input.getText().toString());
        String[][] tries = {{"draft.", "名称不能包含特殊字符"}, {"taken", "名称已存在"}, {"final", null}};
        for (String[] t : tries) {
            input.setText(t[0]);
            d.findViewById(R.id.tv_create).performClick();
            LocalServers.idle();
            if (t[1] != null) assertEquals(t[1], error.getText().toString());
        }
        assertEquals(null, list.getSupportFragmentManager().findFragmentByTag("RenameDialog"));
        assertNotNull(ProjectFilesTest.child(token, prj, root, "final.txt"));
        String rows = ProjectFilesTest.texts(rv).toString();
        assertTrue(rows, rows.contains("final.txt") && !rows.contains("draft.txt"));
    }

    @Test
    public void aProjectWithNoOtherMemberOffersNoOneToHandOverTo() throws Exception {
        String[] me = appLogin(phone());
        call(me[1], "api/m/project/create", "prjTitle", "Solo");
        ProjectMenuActivity menu = menu("Solo");
        menu.findViewById(R.id.common_title_right_btn).performClick();
        LocalServers.idle();
        click(dialog(menu, "PrjMenuDialog").getView().findViewById(R.id.transferTv));
        UnIndexSelectPrjMemberActivity pick = LoginJourneyTest.next(menu, UnIndexSelectPrjMemberActivity.class);
        assertTrue(shown(pick).toString(), shown(pick).contains("没有可选择的成员"));
        assertTrue(!pick.findViewById(R.id.common_title_right_btn).isEnabled());
    }

    @Test
    public void aCodeWithoutAnIdOpensTheErrorScreenWhoseRescanGoesBack() throws Exception {
        appLogin(phone());
        QrScanErroActivity error = LoginJourneyTest.next(QrScanJourneyTest.scan("https://company.example/s/"), QrScanErroActivity.class);
        assertTrue(shown(error).toString(), shown(error).contains("加入项目"));
        error.findViewById(R.id.tv_rescan_btn).performClick();
        assertTrue(error.isFinishing());
    }

    /** The camera screen, resumed with its preview running. */
    private static ActivityController<TakePhotoActivity> camera() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo(); // the device's back camera
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        ActivityController<TakePhotoActivity> camera = Robolectric.buildActivity(TakePhotoActivity.class).setup();
        LocalServers.idle();
        return camera;
    }

    @Test
    public void theCamerasAddFolderRowChoosesAProjectFolderThePhotosGoTo() throws Exception {
        String[] me = appLogin(phone());
        call(me[1], "api/m/project/create", "prjTitle", "Site P");
        String prj = prjId(me[1], "Site P");
        String root = call(me[1], "api/m/project/resource", "prjId", prj).getAsJsonObject().get("resId").getAsString();
        call(me[1], "api/m/project/resource/create", "prjId", prj, "pResId", root, "resName", "Photos");

        ActivityController<TakePhotoActivity> camera = camera();
        RecyclerView folders = camera.get().findViewById(R.id.rv_folder_list);
        assertEquals(1, folders.getAdapter().getItemCount()); // no folder yet: only the add row
        tapItem(folders, 0);
        ChooseProjectActivity choose = LoginJourneyTest.next(camera.get(), ChooseProjectActivity.class);
        assertTrue(shown(choose).toString(), shown(choose).contains(choose.getString(R.string.first_upload_tip)));
        RecyclerView projects = choose.findViewById(R.id.recyclerview_myproject);
        View site = ProjectFilesTest.row(projects, "Site P");
        click(site);
        ChooseFolderActivity folder = LoginJourneyTest.next(choose, ChooseFolderActivity.class);
        ProjectFilesTest.row((RecyclerView) folder.findViewById(R.id.file_list), "Photos").findViewById(R.id.btn_choose).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item).performClick();
        LocalServers.idle();
        Intent back = shadowOf(folder).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), back.getComponent().getClassName());
        camera.newIntent(back);
        LocalServers.idle();
        List<String> rows = ProjectFilesTest.texts(folders); // the chosen folder, then the add row
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Site P") && rows.get(0).contains("Photos"));
    }

    /** The crop screen shows the document shot; its "done" straightens it with a native image library the JVM lacks. */
    @Test
    public void aDocumentShotOpensTheCropScreenWhoseRedoReturnsToTheCamera() throws Exception {
        appLogin(phone());
        ActivityController<TakePhotoActivity> camera = camera();
        TakePhotoActivity.startWithFolder(camera.get(), PhotoUploadJourneyTest.newProjectRoot("Docs"));
        camera.newIntent(shadowOf(camera.get()).getNextStartedActivity());
        LocalServers.idle();
        click(camera.get().findViewById(R.id.ll_doc_tab));
        click(camera.get().findViewById(R.id.iv_camera_shot));
        CropActivity crop = LoginJourneyTest.next(camera.get(), CropActivity.class);
        android.widget.ImageView shot = crop.findViewById(R.id.iv_crop);
        assertEquals(View.VISIBLE, shot.getVisibility());
        assertNotNull(shot.getDrawable());
        click(crop.findViewById(R.id.iv_redo));
        assertTrue(crop.isFinishing());
        assertEquals(TakePhotoActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }
}
