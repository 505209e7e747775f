package com.netease.bimdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.bimdesk.ui.view.activity.FirstActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What a user does on the screens: taps views that show, and the screens the app starts from them. */
public final class Screens {
    private Screens() {
    }

    /** The view shows: visible up to its window, laid out with a size, and on the window's area. */
    public static View shown(View v) {
        assertNotNull("no such view", v);
        assertTrue("not shown: " + v, v.isShown());
        Rect r = new Rect();
        View window = v.getRootView();
        assertTrue("no size or out of sight: " + v + " in " + window.getWidth() + "x" + window.getHeight(),
                v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0
                        && r.left >= 0 && r.top >= 0 && r.right <= window.getWidth() && r.bottom <= window.getHeight());
        return v;
    }

    /**
     * The user's tap on a shown view: a touch at the centre of what shows of it, handed to its window, which gives
     * it to the view on top there, as on a device. What was started before it is dropped, so next() reads what the
     * tap started. The display draws frames before and after it, as a device does and Robolectric doesn't: scrolls
     * (a pager's page, the side menu) settle there.
     */
    public static void tap(View v) throws InterruptedException {
        View window = v.getRootView();
        frame(window);
        Rect r = new Rect();
        shown(v).getGlobalVisibleRect(r);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        frame(window);
        LocalServers.idle();
    }

    /** A second passes and the display draws the window once. */
    private static void frame(View window) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (window.isAttachedToWindow() && window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Every text the view and its children hold, space-separated. */
    public static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return b.toString();
    }

    /** The row of a list, as the list lays it out on screen, whose text holds the given one; it shows. */
    public static View row(ViewGroup list, String text) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            seen.add(text(list.getChildAt(i)).trim());
            if (seen.get(i).contains(text)) return shown(list.getChildAt(i));
        }
        throw new AssertionError("no row " + text + " on screen (list " + list.getHeight() + " px high): " + seen);
    }

    /** Starts the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, next).setup().get();
        LocalServers.idle();
        return a;
    }

    /** As {@link #next}, but the user switches apps before the screen's data arrives, and comes back to it. */
    public static <T extends Activity> T awayAndBack(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return awayAndBack(Robolectric.buildActivity(expected, next).create().start().resume());
    }

    /** The user switches apps and comes back to the screen, while the local servers answer. */
    public static <T extends Activity> T awayAndBack(ActivityController<T> screen) throws Exception {
        screen.pause().stop();
        LocalServers.idle();
        screen.restart().resume().visible();
        LocalServers.idle();
        return screen.get();
    }

    /**
     * The launcher's start for a user whose sign-in is stored: the guide skipped, then home, drawn once: the side
     * menu closes by a scroll at home's first layout, which only drawn frames carry to its end.
     */
    public static HomeActivity home() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        LocalServers.idle();
        LocalServers.allowPermissions(first);
        View skip = first.findViewById(R.id.llSkipContainer);
        if (skip != null && skip.isShown()) tap(skip);
        HomeActivity home = next(first, HomeActivity.class);
        frame(home.getWindow().getDecorView());
        return home;
    }

    /** The project home of the named project, opened by its row on home as the launcher opens it. */
    public static ProjectDetailHomeActivity projectHome(String title) throws Exception {
        HomeActivity home = home();
        tap(row(home.findViewById(R.id.recyclerview_myproject), title));
        return next(home, ProjectDetailHomeActivity.class);
    }
}
