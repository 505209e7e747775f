package com.netease.bimdesk.ui.backend;

import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.bimdesk.ui.BimApplication;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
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
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) { /* earlier requests */ }
        // a send to the upload store, as the NOS SDK makes it through the app's HTTP client
        Request put = new Request.Builder().url(System.getProperty("nos.upload.url") + "/bimdesk/traffic-1")
                .header("x-nos-token", "up-1").put(RequestBody.create(MediaType.parse("image/jpeg"), new byte[512])).build();
        BimApplication.getInstance().getAppComponent().getHttpClient().newCall(put).execute().close();

        ServiceController<NetTrafficService> service = Robolectric.buildService(NetTrafficService.class).create();
        int records = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; records++) {
            service.withIntent(i).startCommand(0, records);
        }
        assertEquals(2, records); // the request and the response
        Field reports = LocalServer.api().getClass().getDeclaredField("flowReports");
        reports.setAccessible(true);
        int before = ((List<?>) reports.get(LocalServer.api())).size();
        for (int i = 0; i < 7; i++) LocalServers.idle(); // two report intervals: stored, then sent
        List<?> sent = (List<?>) reports.get(LocalServer.api());
        assertEquals(before + 1, sent.size());
        assertTrue(String.valueOf(sent.get(before)), String.valueOf(sent.get(before)).contains("/nos/bimdesk/traffic-1"));
    }

    @Test
    public void cleanerThreadTakesAnUploadCleanerJobAndDropsUnqueuedPhotos() throws Exception {
        login("13800060022");
        File dcim = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File stale = new File(dcim, "Site/old.bimjpeg");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        BimApplication.getInstance().getMessageQueue().put(new UploadCleaner());
        for (int i = 0; i < 40 && stale.exists(); i++) Thread.sleep(100);
        assertFalse(stale.exists());
    }
}
