/*
 * A cleanup job that reconciles the current user's IFC download folder with the download records
 * in the repository. If there are no records, the whole folder is deleted. Otherwise, each
 * top-level entry whose name matches no record's primary key is deleted. After that, each record
 * of preview type 0 whose download is incomplete is removed from the store, along with its local
 * file. Repository reads block the calling thread.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.ArrayUtils;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IfcCacheCleaner implements Cleaner.Job {

	BimRepository dataManager;
	String userId;

	@Override
	public String getLabel() {
		return "Cleaner/IFC";
	}

	@Override
	public void execute() {

		dataManager = BimApplication.getInstance().getAppComponent().bimRepository();

		userId = AppInfo.getInstance().getUserId();

		DebugLog.verboseWithTag(getLabel(), "获取的用户ID：" + userId);

		// Blocks until the repository emits its first list.
		List<DownloadResInfoPO> records = dataManager.listDownloadsByProject(userId).toBlocking().first();
		File dir = DownloadTaskUtils.getTaskFile("ifc", userId);

		if (CollectionUtils.isEmpty(records)) {
			DebugLog.verboseWithTag(getLabel(), "删除磁盘所有IFC文件");
			if (dir != null) {
				FileUtil.deleteRecursively(dir.getAbsolutePath());
			}
			return;
		}

		// Entries in the folder are matched by exact name against these keys.
		List<String> keys = new ArrayList<>();
		for (DownloadResInfoPO task : records) {
			keys.add(task.getPrimaryKey());
		}

		if (dir != null && !ArrayUtils.isEmpty(dir.listFiles())) {
			File[] files = dir.listFiles();
			// Only top-level entries are checked; anything inside a kept entry is left alone.
			for (File f : files) {
				if (!keys.contains(f.getName())) {
					DebugLog.verboseWithTag(getLabel(), "删除磁盘文件：" + f.getAbsolutePath());
					FileUtil.deleteRecursively(f.getAbsolutePath());
				}
			}
		}

		Iterator<DownloadResInfoPO> iterator = records.iterator();
		while (iterator.hasNext()) {
			DownloadResInfoPO task = iterator.next();
			// Only records of preview type 0 are checked for completeness here; other types are
			// kept as they are.
			if (task.getPreviewType() == 0) {
				if (!DownloadTaskUtils.isDownloadComplete(task)) {
					DebugLog.verboseWithTag(getLabel(), "删除数据库任务：" + task.getFileName());

					DownloadTaskUtils.removeTask(dataManager, userId, task);
					DownloadTaskUtils.deleteLocalFile(task.getLocalPath());
					// This only shrinks the in-memory list; removeTask above already updated the
					// store.
					iterator.remove();
				}
			}
		}

	}
}
