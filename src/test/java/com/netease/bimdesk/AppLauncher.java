/*
 * Walks the app from its launcher as a JUnit test under Robolectric, printing each screen. The
 * local servers start once before the test. The test grants every permission the package requests,
 * builds the manifest's launch activity, prints its visible texts, skips the guide if it shows,
 * then follows the next explicit activity it started. It follows at most five screens in total.
 */
package com.netease.bimdesk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program: the local servers, the Application from the manifest, then the LAUNCHER
 * activity and each screen it goes on to, printing what each screen shows.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @BeforeClass
    public static void servers() throws Exception {
        // start only starts the servers on its first call; it returns the base address the app's
        // URLs were pointed at.
        System.out.println("Local server: " + LocalServers.start());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The user grants what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Resolves the activity the manifest marks as MAIN/LAUNCHER; null means there is none, so
        // there is nothing to walk.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no LAUNCHER activity in manifest");
        // The loop stops when nothing more was started, when a started intent names no component,
        // or after five screens, which bounds screens that keep starting one another.
        for (int i = 0; intent != null && intent.getComponent() != null && i < 5; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible before the
            // servers are let answer.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            LocalServers.idle();
            // Answers any permission request the screen made at start, granting every permission,
            // before its views are printed.
            LocalServers.allowPermissions(a);
            System.out.println("Screen: " + cls.getName());
            dump(a.getWindow().getDecorView(), "  ");
            View skip = a.findViewById(R.id.llSkipContainer);
            if (skip != null && skip.isShown()) {
                System.out.println("  (the user skips the guide)");
                skip.performClick();
                LocalServers.idle();
            }
            // Skips started intents without a component, since only an explicit class name can be
            // built; the first explicit one becomes the next screen.
            do {
                intent = shadowOf(a).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only what the
        // user would see is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views with empty text are left out; every printed line uses the same indent whatever the
        // depth.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
