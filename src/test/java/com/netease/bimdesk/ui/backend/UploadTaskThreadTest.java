/*
 * Exercises the photo upload path against in-process local servers under Robolectric, which does
 * not run services by itself. The first two tests queue a photo with UploadService.startUpload,
 * then take the intent it started and drive UploadService by hand through create and startCommand.
 * They call LocalServers.idle before checking the task the repository stored for the signed-in
 * user and the file count the server reports for the project. The third test skips the service and
 * runs UploadTaskThread on its own thread, with a proxy callback that changes the file between the
 * store's upload and the app's registration.
 */
package com.netease.bimdesk.ui.backend;

import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.call;
import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.login;
import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.newProjectRoot;
import static com.netease.bimdesk.ui.view.activity.PhotoUploadJourneyTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.UploadListActivity;
import com.netease.bimdesk.ui.vo.AppInfo;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25, the upload list: a failed send shows on home and is sent again from its row; the server checks the MD5. */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskThreadTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /**
     * Builds an upload item that targets the given folder's project with that folder as parent;
     * the local path from shot is a real file on disk, since the second test deletes it and
     * asserts the deletion succeeded.
     */
    private static PhotoFilePO photo(ResourcesDTO folder, String name) throws Exception {
        PhotoFilePO po = new PhotoFilePO();
        po.setPrjId(folder.getPrjId());
        po.setPResId(folder.getResId());
        po.setLocalPath(shot(name));
        return po;
    }

    /**
     * Reads the upload tasks the repository keeps for the signed-in user, blocking until its
     * observable emits a first list; each test signs in with its own phone, so index 0 is that
     * test's one task.
     */
    private static List<UploadWrapperPO> tasks() {
        BimRepository repository = BimApplication.getInstance().getAppComponent().bimRepository();
        return repository.listUploadTasks(-1, AppInfo.getInstance().getUserId()).toBlocking().first();
    }

    /**
     * Counts the children the server lists under the project with deep=1; the folder from
     * newProjectRoot is the project root, so this is the number of files that reached it.
     */
    private static int filesIn(ResourcesDTO folder) throws Exception {
        return call("GET", "api/m/project/resource?prjId=" + folder.getPrjId() + "&deep=1")
                .getAsJsonObject("result").getAsJsonArray("childrenResources").size();
    }

    /** A send that failed shows on home; its row in the upload list, opened from there, sends it again. */
    @Test
    public void failedSendShowsOnHomeAndItsRedoInTheUploadListSendsItAgain() throws Exception {
        login("13800060011");
        ResourcesDTO folder = newProjectRoot("Retry");
        Application app = RuntimeEnvironment.getApplication();
        // The store address is kept and restored in the finally block, so a failing send cannot
        // leave later tests pointed at the dead loopback port.
        String store = System.getProperty("nos.upload.url");
        System.setProperty("nos.upload.url", "http://127.0.0.1:1/nos"); // the upload store cannot be reached
        try {
            UploadService.startUpload(app, photo(folder, "retry.jpg"));
            // startUpload only records a start request; the service is built from that intent and
            // given start id 1, so the send happens here.
            Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            LocalServers.idle();
        } finally {
            System.setProperty("nos.upload.url", store);
        }
        // The failed send registered nothing on the server.
        assertEquals(0, filesIn(folder));

        HomeActivity home = Screens.home();
        assertEquals("1个文件上传失败", ((TextView) home.findViewById(R.id.tv_upload_list)).getText().toString());
        Screens.tap(home.findViewById(R.id.rl_upload_list));
        UploadListActivity list = Screens.next(home, UploadListActivity.class);
        // The failed row is found by its status text, which names the network failure.
        View row = Screens.row(list.findViewById(R.id.rcv_upload_list), "上传失败, 网络连接失败");
        Screens.tap(row.findViewById(R.id.btn_redo));
        // The redo button starts the service again from the list screen, so the intent is taken
        // from that activity and run with the next start id, 2.
        Robolectric.buildService(UploadService.class, shadowOf(list).getNextStartedService()).create().startCommand(0, 2);
        LocalServers.idle();

        assertEquals(1, filesIn(folder));
        // After the resend the row, found by its file name, reports success.
        String status = ((TextView) Screens.shown(Screens.row(list.findViewById(R.id.rcv_upload_list), "retry").findViewById(R.id.tv_status))).getText().toString();
        assertTrue(status, status.startsWith("上传成功"));
    }

    /** A queued photo whose file is gone before its send: the uploader refuses it and the task fails as a deleted file, not tried again and again. */
    @Test
    public void aPhotoDeletedBeforeItsSendFailsAsDeletedAndIsNotTriedAgain() throws Exception {
        login("13800060013");
        ResourcesDTO folder = newProjectRoot("Gone");
        Application app = RuntimeEnvironment.getApplication();
        PhotoFilePO po = photo(folder, "gone.jpg");
        UploadService.startUpload(app, po);
        // The file is removed after the task is queued and before the service runs it, so the
        // uploader meets a missing file.
        assertTrue(new java.io.File(po.getLocalPath()).delete());
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        LocalServers.idle();

        UploadWrapperPO task = tasks().get(0);
        assertTrue(task.isError());
        // The task ends with the deleted-file error code rather than the network one that the
        // first test's redo flow retries.
        assertEquals(UploadWrapperPO.ER_FILE_ABSENT, task.getError());
    }

    @Test
    public void fileChangedAfterItsSendIsRefusedByTheServersMd5Check() throws Exception {
        login("13800060012");
        ResourcesDTO folder = newProjectRoot("Md5");
        final PhotoFilePO po = photo(folder, "md5.jpg");
        BimRepository repository = BimApplication.getInstance().getAppComponent().bimRepository();
        // The task is stored directly, with no service start, so only the thread below picks it
        // up.
        repository.addUploadTask(UploadWrapperPO.newItem(po));
        // The service is created but never started; it only receives the callbacks the proxy
        // forwards.
        final UploadService service = Robolectric.buildService(UploadService.class).create().get();
        // the file changes on disk once the store has its bytes and before the app registers it
        UploadTaskCallback callback = (UploadTaskCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UploadTaskCallback.class}, (proxy, method, args) -> {
                    // Appending one byte on onSuccess changes the file's content after the store
                    // has received its bytes, so the MD5 the server checks no longer matches.
                    if (method.getName().equals("onSuccess")) {
                        try (FileOutputStream out = new FileOutputStream(po.getLocalPath(), true)) {
                            out.write(1);
                        }
                    }
                    // runNext is swallowed so the worker does not chain into further work through
                    // the service; every other callback is forwarded to the real service by
                    // reflection.
                    return method.getName().equals("runNext") ? null : method.invoke(service, args);
                });
        Thread worker = new Thread(new UploadTaskThread(repository, callback));
        worker.start();
        LocalServers.idle();
        // The join is bounded at ten seconds so a stuck worker cannot hang the test run.
        worker.join(10000);

        UploadWrapperPO task = tasks().get(0);
        assertTrue(task.isError());
        // The server's MD5 refusal reaches the task as its error message, and no file is added to
        // the folder.
        assertEquals("文件校验失败", task.getErrorMsg());
        assertEquals(0, filesIn(folder));
    }
}
