/*
 * Stores a resource id, path and version plus the current user id. When built, it delegates to
 * DownloadTaskUtils.removeTaskAndFile with the repository and returns that Boolean observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import rx.Observable;

public class CheckUserRightUseCase extends UseCase {

    BimRepository repository;

    private String userId;
    /**
     * Kept boxed, so a null version is passed on unchanged.
     */
    private Integer version;
    private String resourceId;
    private String resourcePath;

    public void setArguments(String resourceId, String resourcePath, Integer version) {
        // The user id is read from AppInfo when the arguments are set, not when the observable is
        // built.
        this.userId = AppInfo.getInstance().getUserId();
        this.resourcePath = resourcePath;
        this.resourceId = resourceId;
        this.version = version;
    }

    @Override
    protected Observable<Boolean> buildObservable() {

        return DownloadTaskUtils.removeTaskAndFile(repository, userId, resourceId, resourcePath, version);
    }
}
