package com.netease.bimdesk.ui.view.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest;
import com.netease.bimdesk.ui.view.activity.MarkJourneyTest.Web;
import com.netease.bimdesk.ui.view.activity.ProjectJobsTest;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;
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

    private static int rows(ProjectMenuActivity menu, Class<?> page) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void fileAndProjectRecordsShowWhatWasDone() throws Exception {
        MarkJourneyTest.appLogin("13800052301");
        String colleague = Web.login("13800052302");
        String prjId = Web.project(colleague, "Records", "13800052301");
        Web.upload(colleague, prjId, "a.txt", "one");
        Web.upload(colleague, prjId, "b.txt", "two");

        ProjectMenuActivity menu = ProjectJobsTest.menu("Records");
        assertEquals(2, rows(menu, FileRecordFragment.class));

        menu.findViewById(R.id.tv_tab_projectrecord).performClick();
        LocalServers.idle();
        // created the project, added the user
        assertEquals(2, rows(menu, ProjectRecordFragment.class));
    }
}
