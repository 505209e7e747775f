package com.netease.bimdesk.ui.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.ui.view.activity.LoginJourneyTest;
import com.netease.bimdesk.ui.view.activity.ModelViewersTest;
import com.netease.bimdesk.ui.view.activity.ProjectFilesTest;
import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;
import io.realm.Realm;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Offline files (issue 16): a plain file switched to offline is downloaded by the service, stored and listed. */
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

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (View v : ProjectFilesTest.rows(list)) if (LoginJourneyTest.texts(v).contains(text)) return v;
        return null;
    }

    /** Opens the project's root folder and taps the file's row; returns the preview screen it started. */
    static Activity preview(String[] prj, String name) throws Exception {
        Intent i = FileListActivity.createIntent(RuntimeEnvironment.getApplication(), "Tower", prj[0], prj[1], 1, 3);
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, i).setup().get();
        LocalServers.idle();
        View file = row(list.findViewById(R.id.file_list), name);
        assertNotNull("no row " + name, file);
        file.performClick();
        LocalServers.idle();
        return LoginJourneyTest.next(list, FilePreviewActivity.class);
    }

    /** The side menu's "离线文件" list. */
    static RecyclerView offlineList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServers.idle();
        row(home.findViewById(R.id.recycler_view), "离线文件").performClick();
        LocalServers.idle();
        LocalServers.allowPermissions(home);
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof NotificationFragment);
        return shown.getView().findViewById(R.id.dataListView);
    }

    static DownloadResInfoPO stored(String prjId) {
        Realm realm = Realm.getDefaultInstance();
        DownloadResInfoPO po = realm.copyFromRealm(realm.where(DownloadResInfoPO.class).equalTo("projId", prjId).findFirst());
        realm.close();
        return po;
    }

    /** File list -> preview -> file info, switch "offline" on: the service stores the file and the offline list shows it. */
    @Test
    public void aFileSwitchedOfflineIsStoredAndListed() throws Exception {
        String token = ModelViewersTest.login();
        byte[] pdf = "%PDF-1.4 offline plan".getBytes("UTF-8");
        String[] prj = ModelViewersTest.projectWith(token, "plan.pdf", pdf);

        Activity preview = preview(prj, "plan.pdf");
        preview.findViewById(R.id.common_title_right_btn).performClick();
        Activity info = LoginJourneyTest.next(preview, FileInfoActivity.class);
        ((SwitchCompat) info.findViewById(R.id.switch_savefile_offline)).setChecked(true);
        LocalServers.idle();
        LocalServers.allowPermissions(info);
        ModelViewersTest.runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertArrayEquals(pdf, Files.readAllBytes(new File(po.getLocalPath(), "plan.pdf").toPath()));
        View offline = row(offlineList(), "plan.pdf");
        assertNotNull("offline list lacks plan.pdf", offline);
        assertTrue(LoginJourneyTest.texts(offline).toString(), LoginJourneyTest.texts(offline).contains("Tower/plan.pdf"));
    }

    /** A file only opened from the preview is downloaded the same way, but kept out of the offline list. */
    @Test
    public void aFileOnlyOpenedIsNotListedOffline() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = ModelViewersTest.projectWith(token, "look.pdf", "%PDF-1.4 look".getBytes("UTF-8"));

        preview(prj, "look.pdf").findViewById(R.id.btn_open_file).performClick();
        LocalServers.idle();
        ModelViewersTest.runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertTrue(po.isHidden());
        assertNull(row(offlineList(), "look.pdf"));
    }
}
