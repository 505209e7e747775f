/*
 * A cleanup job for the current user's "normal" downloads. It is skipped when no user ID is set or
 * the user has no records. Records of preview type 0 or 1 are ignored. Any other record whose file
 * is missing on disk is removed from the store, and the rest are kept. Afterwards, each top-level
 * entry in the user's normal download folder is deleted unless its name equals a kept record's
 * primary key.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NormalCacheCleaner implements Cleaner.Job {

    BimRepository dataManager;
    String userId;

    @Override
    public String getLabel() {
        return "Cleaner/Normal";
    }

    @Override
    public void execute() {

        dataManager = BimApplication.getInstance().getAppComponent().bimRepository();

        userId = AppInfo.getInstance().getUserId();

        if (StringUtils.isEmpty(userId)) {
            return;
        }

        DebugLog.verboseWithTag(getLabel(), "----------normal task-----------  userid:" + userId);

        // Blocks until the repository emits its first list.
        List<DownloadResInfoPO> records = dataManager.listDownloadsByProject(userId).toBlocking().first();

        if (CollectionUtils.isEmpty(records)) {
            return;
        }

        List<String> keyList = new ArrayList<>();
        //遍历数据库中预览类型不为0和1的任务，记录本地文件仍存在的任务主键
        for (DownloadResInfoPO task : records) {
            if (task.getPreviewType() == 0
                    || task.getPreviewType() == 1) {
                continue;
            }

            // The local path is joined with the file name; for example, "/a/b" and "x.pdf" give
            // "/a/b/x.pdf".
            File file = new File(task.getLocalPath(), task.getFileName());
            if (!file.exists()) {
                //文件不存在，则认为数据库记录无效，删除之
                DebugLog.verboseWithTag(getLabel(), "remove db record:" + file.getAbsolutePath());
                DownloadTaskUtils.removeTask(dataManager, userId, task);
                continue;
            }
            //记录一个有效的记录
            keyList.add(task.getPrimaryKey());
        }

        //清除本地无效的文件
        File userDir = DownloadTaskUtils.getTaskFile("normal", userId);
        // Keys of the skipped preview types 0 and 1 never enter keyList, so entries named after
        // those records are deleted here as well.
        File[] subdirs = userDir.listFiles();
        for (File dir : subdirs) {
            // The match is by exact entry name, and a deleted entry is removed recursively.
            if (!keyList.contains(dir.getName())) {
                DebugLog.verboseWithTag(getLabel(), "remove local file:" + dir.getAbsolutePath());
                FileUtil.deleteRecursively(dir.getAbsolutePath());
            }
        }
    }
}
