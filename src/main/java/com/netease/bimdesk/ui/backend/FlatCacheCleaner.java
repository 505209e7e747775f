/*
 * Cleans the current user's 2D ("flat") download cache in one blocking pass. With no user id it
 * does nothing, and with no download records it deletes the whole flat task directory. Otherwise
 * it keeps only records of preview type 1 and drops those whose local directory is gone. It then
 * deletes every subfolder of the flat task directory whose name is not the primary key of a
 * remaining record.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FlatCacheCleaner implements Cleaner.Job {
    private final static long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(3);
    private String userId;
    private BimRepository service;

    @Override
    public String getLabel() {
        return "Cleaner/2D";
    }

    @Override
    public void execute() {
        // Both fields are read again on every run, so a user switch between runs is picked up.
        userId = AppInfo.getInstance().getUserId();
        service = BimApplication.getInstance().getAppComponent().getRepository();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // Blocks the job's thread until the repository emits the user's download list.
        List<DownloadResInfoPO> downloadResInfoPOs = service.listDownloadsByProject(userId).toBlocking().first();
        File f = DownloadTaskUtils.getTaskFile("flat", userId);
        // Without any record, no folder under the flat root can belong to a task, so the root is
        // removed in one call.
        if (EmptyUtils.isEmpty(downloadResInfoPOs) && f != null) {
            FileUtil.deleteRecursively(f.getPath());
            DebugLog.verboseWithTag(this.getLabel(), "#clean Clean All Data/Dir");
            return;
        }
        // 只保留2D类型的任务
        Iterator<DownloadResInfoPO> iterator = downloadResInfoPOs.iterator();
        while (iterator.hasNext()) {
            DownloadResInfoPO info = iterator.next();
            // Preview type 1 marks a 2D task; every other record is dropped only from this
            // in-memory list, so its files are not protected below.
            if (!info.getPreviewType().equals(1)) {
                iterator.remove();
                continue;
            }
        }
        // 本地目录已不存在的任务从记录中移除
        Iterator<DownloadResInfoPO> iterator1 = downloadResInfoPOs.iterator();
        while (iterator1.hasNext()) {
            DownloadResInfoPO info = iterator1.next();
            String path = info.getLocalPath();
            if (!FileUtil.isDirectory(path)) {
                // The update runs asynchronously and is not awaited; the record is dropped from
                // the list at once, so its primary key no longer protects a folder.
                service.updateDownloadInfo(info, userId).subscribe();
                DebugLog.verboseWithTag(this.getLabel(), "#clean@S3, remove task: " + info);
                iterator1.remove();
            }
        }

        List<File> allFolder = new ArrayList<File>();
        // Only direct children of the flat root are checked, so folders are matched by name one
        // level deep.
        if (EmptyUtils.isNotEmpty(f)) {
            allFolder.addAll(Arrays.asList(f.listFiles()));
        }
        DebugLog.verboseWithTag(this.getLabel(), "#clean@S4, All Folder: " + allFolder);
        // Folder names must equal record primary keys: with records "a" and "b" and folders a, b
        // and c, only c is deleted.
        Set<String> validSubFolders = new HashSet<>();
        for (DownloadResInfoPO v : downloadResInfoPOs) {
            validSubFolders.add(v.getPrimaryKey());
        }
        for (File folder : allFolder) {
            if (!validSubFolders.contains(folder.getName())) {
                FileUtil.deleteRecursively(folder.getPath());
                DebugLog.verboseWithTag(this.getLabel(), "#clean@S5, Remove Folder: " + folder.getPath());
            }
        }
    }
}
