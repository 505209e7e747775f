/*
 * Helpers for download tasks stored through BimRepository. They map task identifiers to folders
 * under the download cache, save status changes and announce them with a local broadcast, turn
 * step counts into progress, and delete or move local files. The status helpers change the passed
 * DownloadResInfoPO before saving it, and a broadcast follows only when the save emits true.
 */
package com.netease.bimdesk.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;

import java.io.File;
import java.util.List;

import rx.observers.TestSubscriber;
import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadTaskUtils {
	public static void removeTask(BimRepository bimRepository,
			String localPath, DownloadResInfoPO fileInfo) {
		// Runs on the io scheduler and ignores the result; only failures are logged, after the
		// base subscriber has handled them.
		bimRepository.updateDownloadInfo(fileInfo, localPath)
				.subscribeOn(Schedulers.io()).subscribe(new ErrorSubscriber<Boolean>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						DebugLog.verbose("删除数据库中下载任务失败：" + e.getMessage());
					}
				});
	}

	public static File getDownloadFile(String rootDir, String location,
			String imageId) {
		File target = null;
		// Builds cache/download/<imageId>/<rootDir>/<location> and creates every level as a
		// directory, including the returned target; an empty argument returns null before anything
		// is created.
		if ((StringUtils.isEmpty(rootDir)) || (StringUtils.isEmpty(location))) {
			return null;
		}
		if (StringUtils.isEmpty(imageId)) {
			return null;
		}
		BimApplication context = BimApplication.getInstance();
		File cache = CacheDirUtils.getCacheDir(context.getApplicationContext(),
				"download");
		if (!cache.exists()) {
			cache.mkdirs();
		}
		File downloadLocation = new File(cache, "" + imageId);
		if (!downloadLocation.exists()) {
			downloadLocation.mkdirs();
		}
		File rootFile = new File(downloadLocation, rootDir);
		if (!rootFile.exists()) {
			rootFile.mkdirs();
		}
		target = new File(rootFile, location);
		if (!target.exists()) {
			target.mkdirs();
		}
		return target;
	}

	/**
	 * Same layout as getDownloadFile, stopping one level higher at <imageId>/<parentFolder>.
	 */
	public static File getTaskFile(String parentFolder, String imageId) {
		File targetFolder = null;
		if ((StringUtils.isEmpty(parentFolder))
				|| (StringUtils.isEmpty(imageId))) {
			return null;
		}
		BimApplication context = BimApplication.getInstance();
		File cache = CacheDirUtils.getCacheDir(context.getApplicationContext(),
				"download");
		if (!cache.exists()) {
			cache.mkdirs();
		}
		File downloadLocation = new File(cache, "" + imageId);
		if (!downloadLocation.exists()) {
			downloadLocation.mkdirs();
		}
		targetFolder = new File(downloadLocation, parentFolder);
		if (!targetFolder.exists()) {
			targetFolder.mkdirs();
		}
		return targetFolder;
	}

	public static Boolean isDownloadComplete(DownloadResInfoPO info) {
		// Only status 4 is checked against the disk, and every other status returns true at once.
		// For status 4, the local folder's entry count must equal the stored file count, so 10
		// expected files with 9 present gives false.
		if (info.getStatus() != 4) {
			return Boolean.valueOf(true);
		}
		File file = new File(info.getLocalPath());
		if ((file.exists()) && (file.list() != null)) {
			if (file.list().length != info.getLocalFileCount()) {
				return Boolean.valueOf(false);
			}
			return Boolean.valueOf(true);
		}

		return Boolean.valueOf(false);
	}

	/**
	 * Receivers must register for this action string with LocalBroadcastManager; the update
	 * methods fill the key extra from getPrimaryKey.
	 */
	public static void sendStatusBroadcast(String localPath, int status,
			DownloadResInfoPO fileInfo) {
		BimApplication context = BimApplication.getInstance();
		LocalBroadcastManager Subscriber = LocalBroadcastManager.getInstance(context
				.getApplicationContext());

		Intent intent = new Intent("com.netease.bimdesk.action.update.downloadtask");

		intent.putExtra("PRIMARYKEY", localPath);
		intent.putExtra("STATUS", status);
		intent.putExtra("DownloadResInfoPO", fileInfo);
		Subscriber.sendBroadcast(intent);
	}

	public static void updateStatus(int status, DownloadResInfoPO fileInfo,
			BimRepository repository) {
		if ((fileInfo == null) || (repository == null)) {
			return;
		}
		// The status is set on the caller's object before saving, so it stays changed even if the
		// save fails.
		fileInfo.setStatus(status);

		// subscribe synchronously and wait for the save result
		TestSubscriber<Boolean> so = new TestSubscriber<Boolean>();
		repository.saveDownloadInfo(fileInfo).subscribe(so);
		// Blocks the calling thread until the save completes or fails; an error produces no
		// onNext, so the empty check below returns quietly.
		so.awaitTerminalEvent();
		List<Boolean> result = so.getOnNextEvents();
		if (EmptyUtils.isEmpty(result)) {
			return;
		}
		if (!((Boolean) result.get(0)).booleanValue()) {
			return;
		}
		sendStatusBroadcast(fileInfo.getPrimaryKey(), status, fileInfo);
	}

	public static void updateStatusAsync(final int status,
			final DownloadResInfoPO fileInfo, BimRepository repository) {
		if ((fileInfo == null) || (repository == null)) {
			return;
		}
		fileInfo.setStatus(status);

		// Returns at once; the broadcast or the failure log happens later, when the save emits.
		repository.saveDownloadInfo(fileInfo).subscribe(
				new ErrorSubscriber<Boolean>() {
					@Override
					public void onNext(Boolean result) {
						super.onNext(result);
						if (result.booleanValue()) {
							DownloadTaskUtils.sendStatusBroadcast(
									fileInfo.getPrimaryKey(), status, fileInfo);
						} else
							DebugLog.debug("保存文件下载状态失败：");
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						DebugLog.debug("保存文件下载状态失败：" + e.getMessage());
					}
				});
	}

	/**
	 * Steps 1 to 6 map to the same number, step 8 maps to 100, and any other step maps to 0.
	 */
	public static int calculateProgress(int step, int downloaded, int allFilesCountSubOne) {
		int progress = 0;
		switch (step) {
			case 1:
				progress = 1;
				break;
			case 2:
				progress = 2;
				break;
			case 3:
				progress = 3;
				break;
			case 4:
				progress = 4;
				break;
			case 5:
				progress = 5;
				break;
			case 6:
				progress = 6;
				break;
			case 7:
				// The divisor is a third of the count; below 3 it would be zero, so progress drops
				// to 0, as it also does before anything is downloaded.
				if ((allFilesCountSubOne / 3 == 0) || (downloaded == 0)) {
					progress = 0;
					break;
				}
				// Example: a count of 30 gives a divisor of 10, and 5 downloaded gives 50, so
				// progress is 56; the cap of 93 keeps step 7 at 99 or below.
				int pp = downloaded * 100 / (allFilesCountSubOne / 3);
				pp = pp > 93 ? 93 : pp;
				progress = 6 + pp;
				break;
			case 8:
				progress = 100;
		}

		return progress;
	}

	public static int getDownloadPercent(DownloadResInfoPO pDownloadTask) {
		// The multiply is done in long so large counts cannot overflow before the division; start
		// and end must differ. Example: 50 downloaded over a 0 to 200 range gives 25.
		return (int) (pDownloadTask.getDowned() * 100L / (pDownloadTask
				.getEnd() - pDownloadTask.getStart()));
	}

	public static int getStepPercent(DownloadResInfoPO fileInfo) {
		// Int division truncates: 3 of 12 gives 25 and 1 of 3 gives 33; the file count must be
		// nonzero.
		int percent = fileInfo.getStepProgress() * 100
				/ fileInfo.getLocalFileCount();
		return percent;
	}

	public static void deleteLocalFile(final String path) {
		if (StringUtils.isEmpty(path)) {
			return;
		}
		// Deletion runs on the io scheduler and the result is logged on the main thread; the
		// method returns before the deletion finishes.
		Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				if (!StringUtils.isEmpty(path))
					try {
						FileUtil.deleteRecursively(path);
						subscriber.onNext(Boolean.TRUE);
					} catch (Exception e) {
						e.printStackTrace();
						DebugLog.verbose("删除本地文件失败：" + e.getMessage());
					}
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Boolean>() {
					@Override
					public void onError(Throwable e) {
						DebugLog.verbose("删除本地文件失败：" + e.getMessage());
					}

					@Override
					public void onNext(Boolean aBoolean) {
						DebugLog.verbose("删除本地文件成功！");
					}

					@Override
					public void onCompleted() {
					}
				});
	}

	public static void moveFiles(File fileSrc, File fileTag) throws Exception {
		if ((fileSrc == null) || (fileTag == null)) {
			return;
		}
		File[] fileArr = fileSrc.listFiles();
		if ((fileArr != null) && (fileArr.length > 0)) {
			// Copies only the immediate entries of fileSrc, each to the same name in fileTag; a
			// copy exception propagates, which skips the delete and leaves the source in place.
			for (File file : fileArr) {
				FileUtil.copyFile(
						file.getAbsolutePath(),
						fileTag.getAbsolutePath() + "/" + file.getName());
			}
		}

		FileUtil.deleteRecursively(fileSrc.getAbsolutePath());
	}

	public static Observable<Boolean> removeTaskAndFile(
			final BimRepository bimRepository, final String userUuid, final String userId,
			final String serverId, Integer status) {
		if ((bimRepository == null) || (StringUtils.isEmpty(userId))
				|| (StringUtils.isEmpty(serverId))
				|| (StringUtils.isEmpty(userUuid)) || (status == null)) {
			// Bad arguments and status -1 return null instead of an empty Observable, so callers
			// must check before subscribing.
			return null;
		}
		if (status.intValue() == -1) {
			return null;
		}

		Observable<Boolean>  q = bimRepository
				.listDownloads(userUuid, userId, serverId, status)
				.flatMap(new Func1<List<DownloadResInfoPO>, Observable<DownloadResInfoPO>>() {
					@Override
					public Observable<DownloadResInfoPO> call(
							List<DownloadResInfoPO> t) {
						return Observable.from(t);
					}
				})
				.flatMap(new Func1<DownloadResInfoPO, Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call(DownloadResInfoPO pDownloadTask) {
						// Starts an asynchronous delete of the task's folder without waiting for
						// it; the emitted Boolean comes from updating the record with userUuid.
						DownloadTaskUtils.deleteLocalFile(pDownloadTask
								.getLocalPath());
						return bimRepository.updateDownloadInfo(pDownloadTask, userUuid);
					}
				});
		return q;
	}
}
