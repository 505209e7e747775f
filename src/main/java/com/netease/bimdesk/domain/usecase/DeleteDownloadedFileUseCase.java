/*
 * Removes a downloaded file from local storage, then updates the stored download info for the
 * current user through the repository and returns that Boolean observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import rx.Observable;

public class DeleteDownloadedFileUseCase extends UseCase {

    BimRepository repository;

    private String userId;

    private DownloadResInfoPO downloadInfo;

    public void setArguments(DownloadResInfoPO downloadInfo) {
        this.downloadInfo = downloadInfo;
        // The user id is taken from AppInfo at this point, so it reflects whoever is signed in
        // when arguments are set.
        this.userId = AppInfo.getInstance().getUserId();
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        // The file is deleted inside buildObservable itself, before anything subscribes. Any
        // failure, including a null downloadInfo, is only printed, and the repository update still
        // goes ahead.
        try {
            DownloadTaskUtils.deleteLocalFile(downloadInfo.getLocalPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return repository.updateDownloadInfo(downloadInfo, userId);
    }
}
