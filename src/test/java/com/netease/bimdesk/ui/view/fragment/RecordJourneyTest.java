package com.netease.bimdesk.ui.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.activity.ProjectJobsTest;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;
import java.net.URLEncoder;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the project menu's record pages list what was done in the project. */
@RunWith(RobolectricTestRunner.class)
public class RecordJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** The user's finger drags the view up by dy px, in steps, starting low on it. */
    private static void dragUp(View v, int dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 4; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, y - dy * k / 4f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - dy, 0));
        LocalServers.idle();
    }

    /** The record page's view. */
    private static View page(ProjectMenuActivity menu, Class<?> page) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void fileAndProjectRecordsShowWhatWasDone() throws Exception {
        MarkJourneyTest.appLogin("13800052301");
        PhotoUploadJourneyTest.call("POST", "api/m/user/modify?trueName=" + URLEncoder.encode("周明", "UTF-8")); // the name he enters
        String colleague = Web.login("13800052302");
        String prjId = Web.project(colleague, "Records", "13800052301");
        String a = Web.upload(colleague, prjId, "a.txt", "one").get("resId").getAsString();
        Web.upload(colleague, prjId, "b.txt", "two");
        Web.call(colleague, "api/m/project/resource/rename", "prjId", prjId, "resId", a, "resName", "c.txt");
        Web.call(colleague, "api/m/project/resource/create", "prjId", prjId, "resName", "Plans");

        // home -> the project's row -> its menu button -> the menu's record pages
        ProjectDetailHomeActivity project = Screens.projectHome("Records");
        Screens.tap(project.findViewById(R.id.common_title_right_btn));
        ProjectMenuActivity menu = Screens.next(project, ProjectMenuActivity.class);
        // the user drags the menu's header out of sight: the records fill the screen below the tabs
        dragUp(menu.findViewById(R.id.scrollable_layout_view), 300);
        RecyclerView files = page(menu, FileRecordFragment.class).findViewById(R.id.recycler_view);
        Rect tabs = new Rect(), seen = new Rect();
        Screens.shown(menu.findViewById(R.id.layout_menu_navigation)).getGlobalVisibleRect(tabs);
        Screens.shown(files).getGlobalVisibleRect(seen);
        assertEquals(tabs + " " + seen, new Rect(0, tabs.bottom, tabs.right, menu.getWindow().getDecorView().getHeight()), seen);
        // the new folder, the rename and the two uploads, newest first; no project event
        assertEquals(4, files.getAdapter().getItemCount());
        String[] done = {"创建了文件夹 Plans", "c.txt", "创建了文件 b.txt", "创建了文件 a.txt"};
        for (int k = 0; k < done.length; k++) {
            assertEquals(done[k], k, files.getChildAdapterPosition(MarkJourneyTest.scrolledTo(files, done[k])));
        }
        // a file's record opens the file
        Screens.tap(Screens.row(files, "创建了文件 b.txt"));
        Screens.next(menu, FilePreviewActivity.class);

        Screens.tap(menu.findViewById(R.id.tv_tab_projectrecord));
        // created the project, added the user
        View events = page(menu, ProjectRecordFragment.class);
        assertEquals(2, ((RecyclerView) events.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Screens.row(events.findViewById(R.id.recycler_view), "加入了项目");
        assertFalse("still loading over the records", events.findViewById(R.id.bim_load_state_view).isShown());

        // the sample project, made at sign-up before he entered his name: its creation names him as he is now
        menu = ProjectJobsTest.menu("示例项目");
        Screens.tap(menu.findViewById(R.id.tv_tab_projectrecord));
        View created = Screens.row(page(menu, ProjectRecordFragment.class).findViewById(R.id.recycler_view), "创建了项目");
        assertEquals("周明", ((TextView) Screens.shown(created.findViewById(R.id.user_name))).getText().toString());
    }
}
