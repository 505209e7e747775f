package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.UploadService;
import java.io.File;
import java.io.FileOutputStream;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A photo handed on by the capture path goes through the upload service to the server and shows as done. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    public static void login(String phone) throws Exception {
        LoginJourneyTest.typeLogin(phone, true, null);
    }

    /** The server's answer to a call made with the app's own HTTP client (its token and device headers). */
    public static JsonObject call(String method, String path) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("bimdesk.api.url") + path);
        if ("POST".equals(method)) b.post(RequestBody.create(null, new byte[0]));
        String body = BimApplication.getInstance().getAppComponent().getHttpClient()
                .newCall(b.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A new project's root folder, as ChooseFolderActivity hands it to the camera. */
    public static ResourcesDTO newProjectRoot(String title) throws Exception {
        String prjId = call("POST", "api/m/project/create?prjTitle=" + title)
                .getAsJsonObject("result").get("prjId").getAsString();
        JsonObject root = call("GET", "api/m/project/resource?prjId=" + prjId).getAsJsonObject("result");
        ResourcesDTO folder = BimApplication.getInstance().getGson().fromJson(root, ResourcesDTO.class);
        folder.setPrjId(prjId);
        return folder;
    }

    /** The camera device's part: a small JPEG image on disk, as the capture path leaves it. */
    public static String shot(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void confirmedPhotoIsUploadedToTheFolderAndListedAsDone() throws Exception {
        login("13800060001");
        ResourcesDTO folder = newProjectRoot("Site");
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<TakePhotoActivity> camera = Robolectric.buildActivity(TakePhotoActivity.class).setup();
        LocalServers.idle();
        TakePhotoActivity.startWithFolder(camera.get(), folder);
        camera.newIntent(shadowOf(camera.get()).getNextStartedActivity());
        LocalServers.idle();

        Intent confirmIntent = new Intent(app, ConfirmUploadActivity.class).putExtra("bitmapPath", shot("shot.jpg"));
        Activity confirm = Robolectric.buildActivity(ConfirmUploadActivity.class, confirmIntent).setup().get();
        confirm.findViewById(R.id.iv_upload).performClick();
        camera.newIntent(shadowOf(confirm).getNextStartedActivity());
        LocalServers.idle();

        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.ACTION_START, upload.getAction());
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        LocalServers.idle();

        JsonObject files = call("GET", "api/m/project/resource?prjId=" + folder.getPrjId() + "&deep=1")
                .getAsJsonObject("result");
        assertEquals(1, files.getAsJsonArray("childrenResources").size());

        Activity list = Robolectric.buildActivity(UploadListActivity.class).setup().get();
        LocalServers.idle();
        RecyclerView rows = list.findViewById(R.id.rcv_upload_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        String status = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
        assertTrue(status, status.startsWith("上传成功"));
    }
}
