package com.netease.bimdesk.ui.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.UserPO;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;
import com.netease.loginapi.server.URSLocalServer;
import io.realm.Realm;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
    private static int phones;

    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @Before
    public void disk() {
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    static String login() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(UserPO.class));
        realm.close();
        String phone = "1386" + String.format("%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LocalServers.idle();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(phone);
        login.findViewById(R.id.tv_get_verify_code).performClick();
        LocalServers.idle();
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText(URSLocalServer.sentCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        LocalServers.idle();
        return PrefsCache.getString("access-token");
    }

    static JsonElement call(String token, String method, String path, byte[] body, String... kv) throws Exception {
        StringBuilder q = new StringBuilder(LocalServers.start()).append(path).append('?');
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("access-token", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        if (body != null) return null;
        JsonObject o = JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("result");
    }

    /** A new project "Tower" holding one uploaded file; returns {prjId, rootId}. */
    static String[] projectWith(String token, String name, byte[] data) throws Exception {
        String prj = call(token, "POST", "api/m/project/create", null, "prjTitle", "Tower").getAsJsonObject().get("prjId").getAsString();
        String root = call(token, "POST", "api/m/project/resource", null, "prjId", prj).getAsJsonObject().get("resId").getAsString();
        String object = call(token, "POST", "api/m/project/file/single-token", null, "prjId", prj, "pResId", root,
                "resName", name, "resSize", String.valueOf(data.length)).getAsJsonObject().get("objectId").getAsString();
        call(token, "PUT", "nos/bimdesk/" + object, data);
        call(token, "POST", "api/m/project/file/upload", null, "prjId", prj, "pResId", root, "object", object, "resName", name);
        return new String[]{prj, root};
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

    /** Runs every service started so far, as the system would. */
    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
            Robolectric.buildService(c, s).create().startCommand(0, 1);
            LocalServers.idle();
        }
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
        String token = login();
        byte[] pdf = "%PDF-1.4 offline plan".getBytes("UTF-8");
        String[] prj = projectWith(token, "plan.pdf", pdf);

        Activity preview = preview(prj, "plan.pdf");
        preview.findViewById(R.id.common_title_right_btn).performClick();
        Activity info = next(preview, FileInfoActivity.class);
        ((SwitchCompat) info.findViewById(R.id.switch_savefile_offline)).setChecked(true);
        LocalServers.idle();
        LocalServers.allowPermissions(info);
        runServices();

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
        String token = login();
        String[] prj = projectWith(token, "look.pdf", "%PDF-1.4 look".getBytes("UTF-8"));

        preview(prj, "look.pdf").findViewById(R.id.btn_open_file).performClick();
        LocalServers.idle();
        runServices();

        DownloadResInfoPO po = stored(prj[0]);
        assertEquals(4, po.getStatus());
        assertTrue(po.isHidden());
        assertNull(row(offlineList(), "look.pdf"));
    }
}
