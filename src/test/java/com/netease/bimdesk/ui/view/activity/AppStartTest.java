/*
 * Drives the launcher screen FirstActivity against the local servers: a fresh install shows the
 * guide and a later start shows the splash, both ending on the login screen. The version check is
 * tested by publishing releases with their apk bytes to the stub server and reading the update
 * dialog the login screen opens. Because the published releases live in the stub server, an @After
 * hook empties them after every test so no later test is offered an update.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.bimdesk.ui.view.fragment.NoviceBootFragment;
import com.netease.bimdesk.ui.view.fragment.SplashFragment;
import io.realm.Realm;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J2: the launcher's guide and splash, and the version check answered from the server's releases. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @After
    public void noReleases() throws Exception {
        // The stub's release list is a private field, so it is reached by reflection and cleared
        // while holding the api object's monitor.
        Field releases = LocalServer.api().getClass().getDeclaredField("releases");
        releases.setAccessible(true);
        synchronized (LocalServer.api()) {
            ((List<?>) releases.get(LocalServer.api())).clear();
        }
    }

    /**
     * Builds the launcher through setup, lets the local servers settle, then grants its permission
     * requests; other tests call it to start the app.
     */
    public static FirstActivity start() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        LocalServers.idle();
        LocalServers.allowPermissions(first);
        return first;
    }

    private static Fragment shown(FirstActivity first) {
        return first.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    @Test
    public void aFreshInstallShowsTheGuideWhoseLastPageEntersLoginAndTheNextStartShowsTheSplash() throws Exception {
        // A fresh install: no app info stored, no token.
        Realm realm = Realm.getDefaultInstance();
        // Deleting the stored app info and the access token makes the launcher treat the run as a
        // fresh install.
        realm.executeTransaction(r -> r.delete(AppInfoPO.class));
        realm.close();
        PrefsCache.remove("access-token");

        FirstActivity first = start();
        assertTrue(shown(first) instanceof NoviceBootFragment);
        View enter = first.findViewById(R.id.btnEnter);
        // On the guide's first page the enter button is hidden; it becomes usable only on the last
        // of the five pages, index 4.
        assertFalse(enter.isShown());
        ((ViewPager) first.findViewById(R.id.viewPager)).setCurrentItem(4); // swiped to the last page
        LocalServers.idle();
        // On the last page the skip control is hidden and only the enter button remains.
        assertFalse(first.findViewById(R.id.llSkipContainer).isShown());
        Screens.tap(enter);
        Screens.next(first, LoginActivity.class);

        // A second launch, with whatever the first run stored, shows the splash instead of the
        // guide and still lands on login.
        FirstActivity second = start();
        assertTrue(shown(second) instanceof SplashFragment);
        Screens.next(second, LoginActivity.class);
    }

    /**
     * Publishes a release to the stub server: version, forced flag and a URL-encoded JSON
     * description go in the query, and the apk bytes are the request body; LocalServers.start()
     * supplies the base URL and the test requires a 200 reply.
     */
    private static void publish(String version, boolean forced, String title) throws Exception {
        // The title is spliced into the JSON as is, so it must not contain a double quote.
        String description = URLEncoder.encode("{\"title\":\"" + title + "\",\"desc\":\"说明\"}", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + "stub/version/publish?version="
                + version + "&forced=" + forced + "&description=" + description).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/vnd.android.package-archive");
        c.getOutputStream().write(apk(version)); // the release's apk
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The update dialog on the login screen the launcher opens for a user not signed in. */
    private static Dialog updateDialogOnLogin() throws Exception {
        // Resetting the dialog shadow first means getLatestDialog returns null when the login
        // screen opens no dialog.
        ShadowDialog.reset();
        PrefsCache.remove("access-token");
        FirstActivity first = start();
        View skip = first.findViewById(R.id.llSkipContainer);
        // The skip control exists only while the guide shows, so it may be absent or hidden and is
        // tapped only when shown.
        if (skip != null && skip.isShown()) Screens.tap(skip);
        Screens.next(first, LoginActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void versionCheckOffersTheServersNewerReleaseAndForcesItWhenTheServerSays() throws Exception {
        // With no release published, no update dialog appears.
        assertEquals(null, updateDialogOnLogin());

        // A non-forced newer release gives a dialog that can be closed and cancelled.
        publish("0.28.0", false, "新版本0.28");
        Dialog dialog = updateDialogOnLogin();
        assertEquals("新版本0.28", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());

        // A forced release hides the close icon and makes the dialog non-cancelable.
        publish("0.29.0", true, "新版本0.29");
        dialog = updateDialogOnLogin();
        assertEquals("新版本0.29", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        Screens.tap(dialog.findViewById(R.id.btn_update)); // the download the app queues gets the published apk
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The app stores the id of the download it queued under appDownloadId; the test fetches
        // that request's URI and expects exactly the 0.29.0 apk bytes.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(shadowOf(dm)
                .getRequest(PrefsCache.getLong("appDownloadId", -1))).getUri().toString()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertArrayEquals(apk("0.29.0"), c.getInputStream().readAllBytes());
    }

    /**
     * Each version gets distinct bytes, so the download check can tell which release was served.
     */
    private static byte[] apk(String version) {
        return ("PK apk of " + version).getBytes(StandardCharsets.UTF_8);
    }
}
