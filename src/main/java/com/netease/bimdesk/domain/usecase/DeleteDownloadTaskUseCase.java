/*
 * Looks up a download record by project, resource and task id, and cleans it up when it is an
 * unfinished type-0 download. In that case the record is updated in the background, keyed by
 * taskId, the local file is deleted, and null is emitted. Any other record passes through
 * unchanged. setIds must be called before the observable is built, and repository comes from
 * DeleteDownloadTaskUseCaseMembersInjector.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeleteDownloadTaskUseCase extends UseCase {

    private String projectId;
    private String resourceId;
    private String taskId;

    public void setIds(String projectId, String resourceId, String taskId) {
        this.projectId = projectId;
        this.resourceId = resourceId;
        this.taskId = taskId;
    }

    /**
     * Assigned by the members injector; buildObservable needs it set.
     */
    BimRepository repository;

    @Override
    protected Observable<DownloadResInfoPO> buildObservable() {

        return repository.getDownloadInfoByPath(projectId, resourceId, taskId)
                .map(new Func1<DownloadResInfoPO, DownloadResInfoPO>() {
                    @Override
                    public DownloadResInfoPO call(DownloadResInfoPO downloadResInfoPO) {
                        return checkDownloadInfo(downloadResInfoPO);
                    }

                    public DownloadResInfoPO checkDownloadInfo(DownloadResInfoPO downloadResInfoPO) {

                        if (downloadResInfoPO == null) {
                            return null;
                        }

                        // Example: preview type 2 returns the record without checking completion,
                        // and preview type 0 returns it only when the download is complete.
                        if (downloadResInfoPO.getPreviewType().intValue() != 0
                                || DownloadTaskUtils.isDownloadComplete(downloadResInfoPO)) {
                            return downloadResInfoPO;
                        }

                        // Reached only for unfinished type-0 downloads: the record update is
                        // started, the file at localPath is removed, and the caller gets null.
                        deleteLocalFile(downloadResInfoPO);
                        DownloadTaskUtils.deleteLocalFile(downloadResInfoPO.getLocalPath());
                        return null;
                    }
                });
    }

    private void deleteLocalFile(DownloadResInfoPO downloadResInfoPO) {
        // Keyed by taskId. It runs on the io scheduler without blocking the map step, and errors
        // are only logged.
        repository.updateDownloadInfo(downloadResInfoPO, taskId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DebugLog.verbose("删除数据库中下载任务失败：" + e.getMessage());
                    }
                });
    }

}
