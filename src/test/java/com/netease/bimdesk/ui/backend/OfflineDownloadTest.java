package com.netease.bimdesk.ui.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.LoginJourneyTest;
import com.netease.bimdesk.ui.view.activity.ModelViewersTest;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;
import io.realm.Realm;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** J14/J26 offline files: a file switched to offline on its info screen is downloaded by the service, stored and listed in the side menu. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @Before
    public void disk() {
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    /** Home's project row, the project home's file row: the preview screen it opens. */
    static Activity preview(HomeActivity home, String name) throws Exception {
        Screens.tap(Screens.row(home.findViewById(R.id.recyclerview_myproject), "Tower"));
        ProjectDetailHomeActivity project = Screens.next(home, ProjectDetailHomeActivity.class);
        Screens.tap(Screens.row(project.findViewById(R.id.file_list), name));
        return Screens.next(project, FilePreviewActivity.class);
    }

    /** The side menu's "离线文件" list, the menu opened first. */
    static RecyclerView offlineList(HomeActivity home) throws Exception {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Screens.tap(shown.getView().findViewById(R.id.common_title_left_btn_with_arrow));
        assertTrue(home.isSlidingMenuOpen());
        Screens.tap(Screens.row(home.findViewById(R.id.recycler_view), "离线文件"));
        LocalServers.allowPermissions(home);
        shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof NotificationFragment);
        return shown.getView().findViewById(R.id.dataListView);
    }

    static DownloadResInfoPO stored(String prjId) {
        Realm realm = Realm.getDefaultInstance();
        DownloadResInfoPO po = realm.copyFromRealm(realm.where(DownloadResInfoPO.class).equalTo("projId", prjId).findFirst());
        realm.close();
        return po;
    }

    /**
     * Home -> project -> file -> its info, switch "offline" on: the service stores the file and the side menu's offline list
     * shows it. Its info opened again shows the switch on; switched off and confirmed, the stored file goes.
     */
    @Test
    public void aFileSwitchedOfflineIsStoredAndListed() throws Exception {
        String token = ModelViewersTest.login();
        byte[] pdf = "%PDF-1.4 offline plan".getBytes("UTF-8");
        String[] prj = ModelViewersTest.projectWith(token, "plan.pdf", pdf);

        HomeActivity home = Screens.home();
        Activity preview = preview(home, "plan.pdf");
        Screens.tap(preview.findViewById(R.id.common_title_right_btn));
        Activity info = Screens.next(preview, FileInfoActivity.class);
        View offline = info.findViewById(R.id.switch_savefile_offline);
        offline.requestRectangleOnScreen(new Rect(0, 0, offline.getWidth(), offline.getHeight()), true); // scrolled down to it
        Screens.tap(offline);
        LocalServers.allowPermissions(info);
        ModelViewersTest.runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertArrayEquals(pdf, Files.readAllBytes(new File(po.getLocalPath(), "plan.pdf").toPath()));
        List<String> listed = LoginJourneyTest.texts(Screens.row(offlineList(home), "plan.pdf"));
        assertTrue(listed.toString(), listed.contains("Tower/plan.pdf"));

        Screens.tap(info.findViewById(R.id.common_title_left_btn_with_arrow)); // 返回; the info again shows it kept offline
        Screens.tap(preview.findViewById(R.id.common_title_right_btn));
        CompoundButton again = Screens.next(preview, FileInfoActivity.class).findViewById(R.id.switch_savefile_offline);
        again.requestRectangleOnScreen(new Rect(0, 0, again.getWidth(), again.getHeight()), true);
        assertTrue(again.isChecked());
        Screens.tap(again); // off, and 继续 in the close dialog: the switch stays off and the stored file goes
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(again.isChecked());
        assertFalse(new File(po.getLocalPath(), "plan.pdf").exists());
    }

    /** A file kept offline, long-pressed in the offline list and deleted in the dialog: the dialog and the delete's loading close, and the row goes. */
    @Test
    public void anOfflineFileDeletedFromTheListClosesItsDialogs() throws Exception {
        String token = ModelViewersTest.login();
        ModelViewersTest.projectWith(token, "gone.pdf", "%PDF-1.4 gone".getBytes("UTF-8"));

        HomeActivity home = Screens.home();
        Activity preview = preview(home, "gone.pdf");
        Screens.tap(preview.findViewById(R.id.common_title_right_btn));
        Activity info = Screens.next(preview, FileInfoActivity.class);
        View offline = info.findViewById(R.id.switch_savefile_offline);
        offline.requestRectangleOnScreen(new Rect(0, 0, offline.getWidth(), offline.getHeight()), true);
        Screens.tap(offline);
        LocalServers.allowPermissions(info);
        ModelViewersTest.runServices();

        RecyclerView list = offlineList(home);
        Screens.row(list, "gone.pdf").performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE)); // 删除
        assertFalse(dialog.isShowing());
        assertFalse(LoginJourneyTest.texts(list).contains("Tower/gone.pdf"));
        LocalServers.idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the delete's loading ends", d.isShowing());
    }

    /** A file only opened from the preview is downloaded the same way, but kept out of the offline list. */
    @Test
    public void aFileOnlyOpenedIsNotListedOffline() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = ModelViewersTest.projectWith(token, "look.pdf", "%PDF-1.4 look".getBytes("UTF-8"));

        HomeActivity home = Screens.home();
        Screens.tap(preview(home, "look.pdf").findViewById(R.id.btn_open_file));
        ModelViewersTest.runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertTrue(po.isHidden());
        assertFalse(LoginJourneyTest.texts(offlineList(home)).contains("look.pdf"));
    }
}
