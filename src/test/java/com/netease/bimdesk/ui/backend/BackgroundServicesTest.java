/*
 * Drives two background jobs under Robolectric, using PhotoUploadJourneyTest's helpers for the
 * login, a project folder and a photo. The traffic test queues a photo upload and runs
 * UploadService by hand. It then feeds each started NetTrafficService intent to a single service,
 * advances time until a report is sent, and reads the local server's flowReports list by
 * reflection. The cleanup test plants a photo and a drawing that no task or record holds, opens
 * home as a signed-in user, and waits for both files to be deleted.
 */
package com.netease.bimdesk.ui.backend;

import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.login;
import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.newProjectRoot;
import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.DownloadTaskUtils;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The traffic service and the cleaner thread, driven as the app's own code drives them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @Test
    public void storeTrafficIsCountedAndReportedToTheServer() throws Exception {
        login("13800060021");
        ResourcesDTO folder = newProjectRoot("Traffic");
        Application app = RuntimeEnvironment.getApplication();
        // Drains services started earlier, so the next started service read below is the upload's
        // own.
        while (shadowOf(app).getNextStartedService() != null) { /* earlier requests */ }
        PhotoFilePO photo = new PhotoFilePO(); // a photo queued for upload: the NOS SDK sends it through the app's HTTP client
        photo.setPrjId(folder.getPrjId());
        photo.setPResId(folder.getResId());
        photo.setLocalPath(shot("traffic.jpg"));
        UploadService.startUpload(app, photo);
        // Under Robolectric, startUpload only records the intent; the service is built from it
        // here and given start id 1.
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        LocalServers.idle();

        ServiceController<NetTrafficService> service = Robolectric.buildService(NetTrafficService.class).create();
        int records = 0;
        // Robolectric runs no started service by itself, so each NetTrafficService intent is
        // delivered to the one service with start ids 0, 1, …; intents for other services are
        // dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(NetTrafficService.class.getName())) service.withIntent(i).startCommand(0, records++);
        }
        assertEquals(2, records); // the request and the response
        // The report list is read by reflection from the server's api object, as a declared field
        // of its class.
        Field reports = LocalServer.api().getClass().getDeclaredField("flowReports");
        reports.setAccessible(true);
        // The baseline count is taken here because tests share the server, so reports left by
        // earlier tests are already in the list.
        int before = ((List<?>) reports.get(LocalServer.api())).size();
        // Each idle runs at least 40 rounds of 500 ms on the main looper, so at least 20 s pass
        // per call and at least 140 s over the seven calls.
        for (int i = 0; i < 7; i++) LocalServers.idle(); // two report intervals: stored, then sent
        List<?> sent = (List<?>) reports.get(LocalServer.api());
        assertEquals(before + 1, sent.size());
        // The new report's text must name a NOS upload path; LocalServers points nos.upload.url at
        // base + "nos".
        assertTrue(String.valueOf(sent.get(before)), String.valueOf(sent.get(before)).contains("/nos/"));
    }

    @Test
    public void theStartCleansStaleCacheOfTheSignedInUser() throws Exception {
        login("13800060022");
        // The app's external DCIM directory, where the cleaner looks for photo files.
        File dcim = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File photo = new File(dcim, "Site/old.bimjpeg"); // no upload task holds it
        File drawing = new File(DownloadTaskUtils.getTaskFile("flat", AppInfo.getInstance().getUserId()), "gone/0_0.png"); // no download record holds it
        // mkdirs and createNewFile return true only when they create something, so these files and
        // their directories must not exist beforehand.
        assertTrue(photo.getParentFile().mkdirs() && photo.createNewFile());
        assertTrue(drawing.getParentFile().mkdirs() && drawing.createNewFile());
        Screens.home(); // the launcher finds the signed-in user
        // Polls every 100 ms for up to 40 rounds, about 4 s, and stops early once both files are
        // gone, since the cleaner runs on its own thread.
        for (int i = 0; i < 40 && (photo.exists() || drawing.exists()); i++) Thread.sleep(100);
        assertFalse(photo.exists());
        assertFalse(drawing.exists());
    }
}
