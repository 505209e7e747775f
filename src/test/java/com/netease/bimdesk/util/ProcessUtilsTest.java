/*
 * Checks that ProcessUtils reports the test's process as the main process and not as the core
 * process. Robolectric is configured to build a plain android.app.Application rather than the
 * class the manifest names.
 */
package com.netease.bimdesk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessUtilsTest {
    @Test
    public void theAppRunsInItsMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ProcessUtils.isMainProcess(app));
        assertFalse(ProcessUtils.isCoreProcess(app));
    }
}
