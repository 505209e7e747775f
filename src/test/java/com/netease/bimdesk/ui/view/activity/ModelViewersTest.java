package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.UserPO;
import com.netease.bimdesk.ui.errors.DimenUtils;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/** The 3D model viewer (J16), opened from a project's file list. */
@RunWith(RobolectricTestRunner.class)
public class ModelViewersTest {
    private static int phones;

    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @Before
    public void disk() {
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    public static String login() throws Exception {
        // The stand-in Realm store outlives each test and Robolectric's clock restarts per test, so a user
        // stored by an earlier test can look newer than this one to the viewer's "latest user" read.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(UserPO.class));
        realm.close();
        String phone = "1387" + String.format("%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        LoginJourneyTest.typeLogin(phone, true, null);
        return PrefsCache.getString("access-token");
    }

    public static JsonElement call(String token, String method, String path, byte[] body, String... kv) throws Exception {
        JsonObject o = ProjectFilesTest.send(token, method, path, body, kv);
        if (body != null) return null;
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("result");
    }

    /** A new project holding one uploaded file; returns {prjId, rootId}. */
    public static String[] projectWith(String token, String name, byte[] data) throws Exception {
        String prj = call(token, "POST", "api/m/project/create", null, "prjTitle", "Tower").getAsJsonObject().get("prjId").getAsString();
        String root = call(token, "POST", "api/m/project/resource", null, "prjId", prj).getAsJsonObject().get("resId").getAsString();
        String object = call(token, "POST", "api/m/project/file/single-token", null, "prjId", prj, "pResId", root,
                "resName", name, "resSize", String.valueOf(data.length)).getAsJsonObject().get("objectId").getAsString();
        call(token, "PUT", "nos/bimdesk/" + object, data);
        call(token, "POST", "api/m/project/file/upload", null, "prjId", prj, "pResId", root, "object", object, "resName", name);
        return new String[]{prj, root};
    }

    /** From the launcher: the project's file row, then the preview's open button; returns the viewer it started. */
    static <T extends Activity> T open(String name, Class<T> viewer) throws Exception {
        return Screens.next(FileViewersTest.tapOpen(name), viewer);
    }

    /** Runs every service the activity started, as the system would. */
    public static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
            Robolectric.buildService(c, s).create().startCommand(0, 1);
            LocalServers.idle();
        }
    }

    static List<String> unityMessages() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("UnityPlayer")) out.add(l.msg);
        return out;
    }

    /** J16: a 3D file opened from its row on the project home; the viewer asks the engine for the job; once loaded, the offline switch of its info stores the model. */
    @Test
    public void aModelOpensInTheUnityViewerAndIsStoredOffline() throws Exception {
        String token = login();
        byte[] model = "{\"objects\":[{\"_i\":12},{\"_i\":34}]}".getBytes("UTF-8");
        projectWith(token, "tower.ifc", model);

        ShadowLog.clear();
        UnityPlayerActivity unity = open("tower.ifc", UnityPlayerActivity.class);
        String job = "BIMObjects.unityLoadModel(" + unity.getCurrentFileInfo().getJobId() + ")";
        assertTrue(unityMessages().toString(), unityMessages().contains(job));
        assertEquals("", unity.cachedModelPath(""));

        // the engine reports the model loaded: the title bar shows, under the first-use guide until it is tapped, and not again
        String loaded = "{\"code\":0,\"result\":{\"status\":true,\"percent\":1.0}}";
        // (a mark left on the model, which the viewer then loads)
        call(token, "POST", "api/m/discuss/add", null, "prjId", unity.getCurrentFileInfo().getPrjId(), "resId", unity.getCurrentFileInfo().getResId(),
                "noteType", "point", "discussContent", "梁底渗水", "bimData", "{}", "snapshotImg", "");
        unity.unityLoadingModel(loaded);
        LocalServers.idle();
        android.app.Fragment guide = unity.getFragmentManager().findFragmentByTag("guide");
        assertTrue(guide instanceof com.netease.bimdesk.ui.view.fragment.UnityGuideFragment);
        Screens.tap(guide.getView());
        unity.unityLoadingModel(loaded);
        LocalServers.idle();
        assertEquals(null, unity.getFragmentManager().findFragmentByTag("guide"));
        // adding a mark: the editor strip shows at the bottom of the window, and nothing blocks touches before the mark is placed
        Screens.tap(unity.findViewById(R.id.tv_unity_add_mark));
        android.graphics.Rect editor = new android.graphics.Rect();
        Screens.shown(unity.findViewById(R.id.llyt_label_editor_root)).getGlobalVisibleRect(editor);
        assertEquals(unity.getWindow().getDecorView().getHeight(), editor.bottom);
        assertEquals(false, unity.findViewById(R.id.v_unity_notouch).isShown());
        // the engine reports the mark placed: until it is sent or cancelled, the shield keeps touches off the whole model
        unity.unityAnnotationEvent("{\"result\":{\"event\":\"tap\",\"rect\":\"100,100,20,20\",\"info\":{\"mode\":\"editing\",\"operation\":\"add\",\"type\":\"mark\"}}}");
        LocalServers.idle();
        android.graphics.Rect shield = new android.graphics.Rect(), area = new android.graphics.Rect();
        Screens.shown(unity.findViewById(R.id.v_unity_notouch)).getGlobalVisibleRect(shield);
        unity.findViewById(R.id.framelayout_unity).getGlobalVisibleRect(area);
        assertTrue(shield + " " + area, shield.contains(area));
        Screens.tap(unity.findViewById(R.id.tv_unity_editor_cancel));
        // a mark the engine reports tapped shows in the mark panel, within the 120 dp the viewer keeps free under the mark
        unity.unityAnnotationEvent("{\"result\":{\"event\":\"tap\",\"rect\":\"100,400,20,20\",\"info\":{\"mode\":\"focus\",\"operation\":\"select\",\"type\":\"mark\",\"source\":{\"discussIndex\":1}}}}");
        LocalServers.idle();
        Screens.shown(unity.findViewById(R.id.vg_bottom_label_list_root)).getGlobalVisibleRect(area);
        assertTrue(area.toString(), area.top >= unity.getWindow().getDecorView().getHeight() - DimenUtils.dpToPx(120));
        Screens.tap(unity.findViewById(R.id.iv_unity_mark_close));
        Screens.tap(unity.findViewById(R.id.tv_unity_file_info));
        FileInfoActivity info = Screens.next(unity, FileInfoActivity.class);
        View offline = info.findViewById(R.id.switch_savefile_offline);
        offline.requestRectangleOnScreen(new android.graphics.Rect(0, 0, offline.getWidth(), offline.getHeight()), true); // scrolled to
        Screens.tap(offline);
        LocalServers.allowPermissions(info);
        runServices();

        UnityPlayerActivity again = open("tower.ifc", UnityPlayerActivity.class);
        File dir = new File(again.cachedModelPath(""));
        assertArrayEquals(model, Files.readAllBytes(new File(dir, "MetaData.txt").toPath()));
        byte[] frames = Files.readAllBytes(new File(dir, "source.txt").toPath());
        assertEquals(9 + model.length + 9, frames.length);
        assertEquals("4", new String(Files.readAllBytes(new File(dir, "finish.txt").toPath()), "UTF-8"));
    }

    /** The engine's long press on an object of a loaded model: the viewer asks for its properties, shows them in the side panel, and its close button takes them away. */
    @Test
    public void anObjectsPropertiesShowInTheSidePanelUntilClosed() throws Exception {
        projectWith(login(), "hall.ifc", "{}".getBytes("UTF-8"));
        UnityPlayerActivity unity = open("hall.ifc", UnityPlayerActivity.class);
        unity.unityLoadingModel("{\"code\":0,\"result\":{\"status\":true,\"percent\":1.0}}");
        LocalServers.idle();
        ShadowLog.clear();
        unity.unityAnnotationEvent("{\"result\":{\"event\":\"longPress\",\"rect\":\"10,20,30,40\","
                + "\"info\":{\"mode\":\"normal\",\"operation\":\"select\",\"type\":\"object\"}}}");
        LocalServers.idle();
        assertTrue(unityMessages().toString(), unityMessages().contains("BIMObjects.unityFetchObjectProperties()"));

        unity.unityDataRespond("{\"result\":{\"status\":true,\"response\":{\"name\":\"Wall 3\",\"properties\":"
                + "[{\"categoryName\":\"Size\",\"propertyList\":[{\"key\":\"Height\",\"value\":\"3 m\"}]}]}}}");
        LocalServers.idle();
        android.app.Fragment panel = unity.getFragmentManager().findFragmentByTag(
                com.netease.bimdesk.ui.view.fragment.UnityPropListFragment.class.getName());
        assertEquals("Wall 3", ((TextView) panel.getView().findViewById(R.id.tv_prop_tile)).getText().toString());
        assertTrue(unityMessages().toString(), unityMessages().contains("BIMObjects.unityShowMarks(false)"));
        assertEquals("true", unity.lockScreen());

        Screens.tap(panel.getView().findViewById(R.id.iv_unity_prop_close));
        assertEquals(null, unity.getFragmentManager().findFragmentByTag(panel.getTag()));
        assertEquals("false", unity.lockScreen());
        assertTrue(unityMessages().toString(), unityMessages().contains("BIMObjects.unityShowMarks(true)"));
    }
}
