package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.UploadService;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowInstrumentation;

/** J24: a photo taken with the camera home opens goes to the project folder picked for it, through the upload service. */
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

    /** The camera device's part: a small JPEG picture. */
    private static byte[] picture() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The picture on disk, as the capture path leaves it. */
    public static String shot(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), picture());
        return f.getAbsolutePath();
    }

    /** The camera device hands the picture back for a shot. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture(), null);
        }
    }

    /** What a tap started reaches the screen already open: the system hands a singleTask screen the intent. */
    private static void backTo(Activity open, Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(open.getClass().getName(), i.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, open.getPackageManager().getActivityInfo(i.getComponent(), 0).launchMode);
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(open, i);
        LocalServers.idle();
    }

    /**
     * Home's 拍照: a site photo shot before any folder is chosen goes, once its project and folder are picked, through the
     * upload service into that folder, and the day's second shot goes there beside it, numbered 2. Three more folders
     * added through the camera's list are there, all four, when home's 拍照 opens the camera again.
     */
    @Test
    @Config(shadows = DeviceCamera.class)
    public void aSitePhotoGoesToTheProjectFolderPickedAfterTheShot() throws Exception {
        login("13800060001");
        ResourcesDTO root = newProjectRoot("Site");
        String[] names = {"Daily", "Rebar", "Roof", "Walls"};
        for (String name : names) call("POST", "api/m/project/resource/create?prjId=" + root.getPrjId() + "&pResId=" + root.getResId() + "&resName=" + name);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the device's back camera

        HomeActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.rl_pick_photo));
        LocalServers.allowPermissions(home);
        TakePhotoActivity camera = Screens.next(home, TakePhotoActivity.class);
        Screens.tap(camera.findViewById(R.id.iv_camera_shot));
        pickFolder(camera, "Daily");
        Screens.tap(camera.findViewById(R.id.iv_camera_shot)); // the day's second photo, into Daily as well

        upload(camera);
        upload(camera);
        JsonObject daily = call("GET", "api/m/project/resource?prjId=" + root.getPrjId() + "&deep=2").getAsJsonObject("result")
                .getAsJsonArray("childrenResources").get(0).getAsJsonObject();
        assertEquals(daily.toString(), 2, daily.getAsJsonArray("childrenResources").size());
        assertTrue(daily.toString(), daily.toString().contains("_2.jpeg\"")); // numbered on from the first, not a second _1

        for (int i = 1; i < names.length; i++) {
            Screens.tap(camera.findViewById(R.id.tv_unexpand_tip)); // 展开
            Screens.tap(Screens.row(camera.findViewById(R.id.rv_folder_list), "添加文件夹"));
            pickFolder(camera, names[i]);
        }
        Screens.tap(camera.findViewById(R.id.tv_camera_back));
        Screens.tap(home.findViewById(R.id.rl_pick_photo));
        camera = Screens.next(home, TakePhotoActivity.class);
        Screens.tap(camera.findViewById(R.id.tv_unexpand_tip));
        for (String name : names) Screens.row(camera.findViewById(R.id.rv_folder_list), name);
    }

    @Test
    @Config(shadows = DeviceCamera.class)
    public void theProjectChooserLeftBeforeItsProjectsArriveShowsThemOnReturn() throws Exception {
        login("13800060003");
        newProjectRoot("Yard");
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        HomeActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.rl_pick_photo));
        LocalServers.allowPermissions(home);
        TakePhotoActivity camera = Screens.next(home, TakePhotoActivity.class);
        Screens.tap(camera.findViewById(R.id.iv_camera_shot));
        ChooseProjectActivity screen = Screens.awayAndBack(camera, ChooseProjectActivity.class);
        Screens.row(screen.findViewById(R.id.recyclerview_myproject), "Yard");
    }

    /** In the project and folder choosers the camera opened: Site's folder of that name, confirmed, goes back to the camera. */
    private static void pickFolder(TakePhotoActivity camera, String name) throws Exception {
        ChooseProjectActivity projects = Screens.next(camera, ChooseProjectActivity.class);
        Screens.tap(Screens.row(projects.findViewById(R.id.recyclerview_myproject), "Site"));
        ChooseFolderActivity folders = Screens.next(projects, ChooseFolderActivity.class);
        Screens.tap(Screens.row(folders.findViewById(R.id.file_list), name).findViewById(R.id.btn_choose));
        TextView confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item);
        assertEquals("上传至 " + name, confirm.getText().toString());
        Screens.tap(confirm);
        backTo(camera, folders);
    }

    /** Document mode's end: the confirm screen's 上传 hands the cropped page back to the camera, which sends it to its folder. */
    @Test
    public void aConfirmedDocumentGoesToTheCamerasFolder() throws Exception {
        login("13800060002");
        ResourcesDTO folder = newProjectRoot("Docs");
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        TakePhotoActivity.startWithFolder(camera, folder); // as the folder chooser hands it on
        backTo(camera, camera);
        Screens.tap(camera.findViewById(R.id.ll_doc_tab)); // 拍文档
        // the crop screen's output: its straightening is the scanner's native library
        Intent cropped = new Intent(camera, ConfirmUploadActivity.class).putExtra("bitmapPath", shot("page.jpg"));
        Activity confirm = Robolectric.buildActivity(ConfirmUploadActivity.class, cropped).setup().get();
        Screens.tap(confirm.findViewById(R.id.iv_upload));
        backTo(camera, confirm);

        upload(camera);
        JsonObject files = call("GET", "api/m/project/resource?prjId=" + folder.getPrjId()).getAsJsonObject("result");
        assertEquals(1, files.getAsJsonArray("childrenResources").size());
    }

    /** The system runs the upload the camera started. */
    private static void upload(Activity camera) throws Exception {
        Intent upload = shadowOf(camera).getNextStartedService();
        assertEquals(UploadService.ACTION_START, upload.getAction());
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        LocalServers.idle();
    }
}
