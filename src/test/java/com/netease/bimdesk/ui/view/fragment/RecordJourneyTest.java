package com.netease.bimdesk.ui.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.activity.ProjectFilesTest;
import com.netease.bimdesk.ui.view.activity.ProjectJobsTest;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;
import java.util.List;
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

    /** What each row of the record page shows. */
    private static List<String> rows(ProjectMenuActivity menu, Class<?> page) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return ProjectFilesTest.texts((RecyclerView) f.getView().findViewById(R.id.recycler_view));
        }
        return null;
    }

    @Test
    public void fileAndProjectRecordsShowWhatWasDone() throws Exception {
        MarkJourneyTest.appLogin("13800052301");
        String colleague = Web.login("13800052302");
        String prjId = Web.project(colleague, "Records", "13800052301");
        String a = Web.upload(colleague, prjId, "a.txt", "one").get("resId").getAsString();
        Web.upload(colleague, prjId, "b.txt", "two");
        Web.call(colleague, "api/m/project/resource/rename", "prjId", prjId, "resId", a, "resName", "c.txt");
        Web.call(colleague, "api/m/project/resource/create", "prjId", prjId, "resName", "Plans");

        ProjectMenuActivity menu = ProjectJobsTest.menu("Records");
        // the new folder, the rename and the two uploads, newest first; no project event
        List<String> files = rows(menu, FileRecordFragment.class);
        assertEquals(files.toString(), 4, files.size());
        assertTrue(files.toString(), files.get(0).contains("Plans") && files.get(1).contains("c.txt")
                && files.get(2).contains("b.txt") && files.get(3).contains("a.txt"));

        menu.findViewById(R.id.tv_tab_projectrecord).performClick();
        LocalServers.idle();
        // created the project, added the user
        assertEquals(2, rows(menu, ProjectRecordFragment.class).size());
    }
}
