package com.netease.bimdesk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.netease.bimdesk.stub.server.LocalServer;
import com.netease.loginapi.server.URSLocalServer;
import java.security.Security;
import java.time.Duration;
import org.robolectric.shadows.ShadowActivity;

/** Starts the local servers on 127.0.0.1 once and points the app's addresses at them. */
public final class LocalServers {
    private static String base;

    private LocalServers() {
    }

    public static synchronized String start() throws Exception {
        if (base == null) {
            Security.addProvider(new AndroidOpenSslProvider());
            base = LocalServer.start(0);
            URSLocalServer.start(0);
            System.setProperty("bimdesk.api.url", base);
            System.setProperty("nos.upload.url", base + "nos");
            System.setProperty("analytics.collector", base + "da/receiver");
        }
        return base;
    }

    /**
     * Lets background work (network, Rx threads) finish and runs what it posts to the main thread;
     * on a busy machine it waits on (up to 10 s more) while an HTTP call is still being served.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 40 || (quiet < 4 && i < 440); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
            quiet = callsInFlight() ? 0 : quiet + 1;
        }
    }

    private static boolean callsInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String c = frame.getClassName();
                if (c.startsWith("okhttp3.internal.http") || c.startsWith("com.netease.bimdesk.stub.server.Api")) return true;
            }
        }
        return false;
    }

    /** The user allows what the activity asked for, as the system's dialog would answer. */
    public static void allowPermissions(Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            idle();
        }
    }
}
