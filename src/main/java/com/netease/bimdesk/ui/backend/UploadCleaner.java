/*
 * A cleanup job for the current user's upload cache. It loads the user's upload tasks and drops
 * from its in-memory list those for which blindFor(one day) is true. It then deletes every file,
 * at any depth, under the app's external DCIM folder whose absolute path is not the local path of
 * a remaining task. It stops early when there is no user ID or no external files directory.
 */
package com.netease.bimdesk.ui.backend;

import android.os.Environment;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UploadCleaner implements Cleaner.Job {

    private BimRepository dataManager;
    private String userId;

    @Override
    public String getLabel() {
        return "Cleaner/Upload";
    }

    @Override
    public void execute() {

        userId = AppInfo.getInstance().getUserId();
        dataManager = BimApplication.getInstance().getAppComponent().bimRepository();

        if (StringUtils.isEmpty(userId)) {
            return;
        }

        // Blocks until the repository emits the user's task list.
        List<UploadWrapperPO> records = dataManager.listUploadTasks(-1, userId).toBlocking().first();

        UploadWrapperPO wrapper = null;

        Iterator<UploadWrapperPO> itt = records.iterator();

        while (itt.hasNext()) {
            wrapper = itt.next();
            // Tasks dropped here stay out of the keep-set built below, so their files become
            // eligible for deletion.
            if (wrapper.blindFor(ONE_DAY_MILLIS)) {
                dataManager.hasResource(wrapper.getPrimaryKey(), userId).toBlocking().firstOrDefault(false);
                DebugLog.verboseWithTag(getLabel(), "Remove queue task: " + wrapper.getPrimaryKey());
                itt.remove();
            }
        }

        DebugLog.verboseWithTag(getLabel(), "Queued tasks: " + records);

        // getExternalFilesDir returns null when external storage is unavailable.
        File cacheDir = BimApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DCIM);

        if (cacheDir == null) {
            return;
        }

        // Keyed by local path; only the keys are used to decide what to keep.
        Map<String, UploadWrapperPO> queued = new HashMap<>();
        for (UploadWrapperPO task : records) {
            queued.put(task.getLocalPath(), wrapper);
        }

        List<File> diskFiles = collectFiles(cacheDir);

        DebugLog.debugWithTag(getLabel(), "diskFiles: " + diskFiles);

        for (File f : diskFiles) {
            // A file is kept only if its absolute path exactly equals a task's local path; for
            // example, a task path "/x/DCIM/a.jpg" keeps only that one file.
            if (!queued.containsKey(f.getAbsolutePath())) {
                f.delete();
                DebugLog.verboseWithTag(getLabel(), "Remove cache file: " + f.getAbsolutePath());
            }
        }

        queued.clear();
        diskFiles.clear();
    }

    /**
     * Recursively flattens the tree into a list of plain files, so directories are never returned
     * or deleted.
     */
    private List<File> collectFiles(File workdir) {
        List<File> result = new ArrayList<>();

        for (File node : workdir.listFiles()) {
            if (node.isDirectory()) {
                result.addAll(collectFiles(node));
            } else {
                result.add(node);
            }
        }

        return result;
    }

    /**
     * One day in milliseconds, passed to blindFor.
     */
    private final static long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

}
