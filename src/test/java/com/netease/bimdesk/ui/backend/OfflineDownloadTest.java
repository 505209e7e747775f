package com.netease.bimdesk.ui.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.ui.view.activity.ModelViewersTest;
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
import java.util.ArrayList;
import java.util.List;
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

    static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, next).setup().get();
        LocalServers.idle();
        return a;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(k);
            if (h != null && texts(h.itemView).contains(text)) return h.itemView;
        }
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
        return next(list, FilePreviewActivity.class);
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
        Activity info = next(preview, FileInfoActivity.class);
        ((SwitchCompat) info.findViewById(R.id.switch_savefile_offline)).setChecked(true);
        LocalServers.idle();
        LocalServers.allowPermissions(info);
        ModelViewersTest.runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertArrayEquals(pdf, Files.readAllBytes(new File(po.getLocalPath(), "plan.pdf").toPath()));
        View offline = row(offlineList(), "plan.pdf");
        assertNotNull("offline list lacks plan.pdf", offline);
        assertTrue(texts(offline).toString(), texts(offline).contains("Tower/plan.pdf"));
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
