/*
 * Looks up the download record for a project and resource and emits it. If that download is
 * unfinished and has preview type 0, the stored record is updated in the background, the local
 * file is deleted, and null is emitted instead. setIds must run before the observable is built,
 * and repository is filled in by DeleteDownloadResUseCaseMembersInjector.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeleteDownloadResUseCase extends UseCase{

    private String projectId;
    private String resourceId;

    public DeleteDownloadResUseCase() { }

    public void setIds(String projectId, String resourceId) {
        this.projectId = projectId;
        this.resourceId = resourceId;
    }

    /**
     * Package-private so the members injector can assign it. It stays null until injection, so
     * buildObservable cannot be used before then.
     */
    BimRepository repository;

    @Override
    protected Observable<DownloadResInfoPO> buildObservable() {
        return repository.getDownloadInfo(projectId, resourceId)
                .map(new Func1<DownloadResInfoPO, DownloadResInfoPO>() {
                    @Override
                    public DownloadResInfoPO call(DownloadResInfoPO downloadResInfoPO) {
                        return checkDownloadInfo(downloadResInfoPO);
                    }

                    public DownloadResInfoPO checkDownloadInfo(DownloadResInfoPO downloadResInfoPO) {

                        // A missing record passes through as null without touching any file.
                        if (downloadResInfoPO == null) {
                            return null;
                        }

                        // Completion is tested first, so the preview type is only read for
                        // unfinished downloads. Example: an unfinished record with preview type 1
                        // is emitted unchanged, while one with type 0 is cleaned up and becomes
                        // null.
                        if (!DownloadTaskUtils.isDownloadComplete(downloadResInfoPO) &&
                                downloadResInfoPO.getPreviewType().intValue() == 0) {
                            deleteLocalFile(downloadResInfoPO);
                            DownloadTaskUtils.deleteLocalFile(downloadResInfoPO.getLocalPath());
                            return null;
                        }

                        return downloadResInfoPO;
                    }
                });
    }

    private void deleteLocalFile(DownloadResInfoPO downloadResInfoPO) {
        // subscribeOn(io) makes this return at once, so the map step never waits for the update. A
        // failure reaches only onError, which logs the message.
        repository.updateDownloadInfo(downloadResInfoPO, resourceId)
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
