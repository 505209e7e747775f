/*
 * Loads one folder's resource list for FileListActivity and turns each result or error into screen
 * updates. loadFiles records the parent id, sets up the list use case with the current user id and
 * starts it with a new subscriber. That subscriber counts its own emissions and keeps the first
 * list, so a later error or a second empty result can be handled differently. onStart and
 * onDestroy both unsubscribe the same three use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

import javax.inject.Inject;

public class FileListPresenter extends BasePresenter {

    @Inject
    FileListActivity activity;

    @Inject
    GetResourceListUseCase fileListUseCase;

    @Inject
    DeleteDownloadTaskUseCase folderUseCase;

    @Inject
    DeleteDownloadResUseCase resourceUseCase;

    @Inject
    ResourcesUseCase downloadUseCase;

    /**
     * Parent id from the latest loadFiles call, overwritten each time.
     */
    String parentId;

    @Override
    public void onStart() {
        fileListUseCase.unsubscribe();
        folderUseCase.unsubscribe();
        resourceUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        fileListUseCase.unsubscribe();
        folderUseCase.unsubscribe();
        resourceUseCase.unsubscribe();
    }

    /**
     * showLoading is unboxed, so a null value throws NullPointerException before any request
     * starts.
     */
    public void loadFiles(Boolean showLoading, String parentId, String filter, int index) {
        this.parentId = parentId;
        if (showLoading) {
            activity.showErrorView();
        }
        String userId = AppInfo.getInstance().getUserId();
        fileListUseCase.setArgs(parentId, filter, userId, index, null, null, null);
        fileListUseCase.execute(createListCallback());
    }

    private ErrorSubscriber<List<BaseVO>> createListCallback() {
        return new ErrorSubscriber<List<BaseVO>>(activity) {
            private int loadCount = 0;
            private List<BaseVO> cachedList;

            @Override
            public void logErrorCode(int errorCode, String message) {
                super.logErrorCode(errorCode, message);
                if (ErrorCodes.isAuthError(errorCode)) {
                    activity.setRefreshEnabled(false);
                    activity.refreshContent();
                } else if (ErrorCodes.isSessionError(errorCode)) {
                    activity.setLoadingEnabled(false);
                    activity.showInfo(message);
                } else {
                    if (loadCount > 0 && CollectionUtils.isEmpty(cachedList)) {
                        activity.showToast(message);
                    }
                }
            }

            @Override
            public void onNext(List<BaseVO> datas) {
                super.onNext(datas);
                if (!CollectionUtils.isEmpty(datas)) {
                    activity.hideLoading();
                }
                // Each loadFiles call creates a new subscriber, so this count starts from zero per
                // request.
                loadCount++;
                if (loadCount == 1) {
                    cachedList = datas;
                }
                activity.setLoadingEnabled(true);
                // 第二次返回仍为空时显示暂无内容
                if (loadCount == 2 && CollectionUtils.isEmpty(datas)) {
                    activity.hideLoading();
                    activity.showInfo("暂无内容");
                }
                // Without a current resource the refresh setting is left as it was.
                ResourcesDTO dto = fileListUseCase.getResource();
                if (dto != null) {
                    activity.setRefreshEnabled(dto.canRename());
                }
                activity.showResources(datas);
            }
        };
    }

    public String getCurrentName() {
        ResourcesDTO dto = fileListUseCase.getResource();
        return dto != null ? dto.getFullPath() : "";
    }
}
