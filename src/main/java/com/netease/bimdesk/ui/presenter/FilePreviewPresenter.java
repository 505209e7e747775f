/*
 * Drives a file preview screen by pairing one FilePreviewActivity with five use cases that are
 * assigned from outside before any call. loadResource looks a resource up by code, shows it, then
 * chains into loadResourceDetail, which reloads the resource by project, resource and version and
 * shows it again. addResource feeds a detail query into the subscriber from createSubscriber,
 * whose errors go through handleError. downloadResource first obtains an access token and only
 * then starts a ResDownloadManager download, and onDestroy unsubscribes each use case so no
 * callback reaches the view after teardown.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceUrlUseCase;
import com.netease.bimdesk.ui.backend.ResDownloadManager;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;

public class FilePreviewPresenter extends BasePresenter {
    private static final String TAG = "com.netease.bimdesk.ui.presenter.bc";

    /**
     * All six fields have default access so FilePreviewPresenterInjector in the same package can
     * assign them; they are null until injection, and every public method relies on them.
     */
    FilePreviewActivity view;
    GetResourceDetailUseCase addResourceUseCase;
    CountUseCase notifier;
    GetResourceUrlUseCase resourceUseCase;
    AccessTokenResourcesUseCase resourceDetailUseCase;
    ApproveTextUseCase downloadUseCase;

    @Override
    public void onStart() {
        // This method is intentionally empty
    }

    @Override
    public void onDestroy() {
        addResourceUseCase.unsubscribe();
        resourceUseCase.unsubscribe();
        notifier.unsubscribe();
        resourceDetailUseCase.unsubscribe();
        downloadUseCase.unsubscribe();
    }

    /**
     * pageSize must not be null, since it is unboxed for the -1 check; results, completion and
     * errors all go through the subscriber from createSubscriber.
     */
    public void addResource(String projectId, String resourceId, Integer versionId, Integer pageSize, String discussId) {
        // -1 means no page size
        if (pageSize.intValue() == -1) {
            pageSize = null;
        }

        addResourceUseCase.setArgs(projectId, resourceId, versionId, pageSize, discussId);
        addResourceUseCase.execute(createSubscriber());
    }

    public void loadResource(String code) {
        resourceUseCase.setResourceId(code);
        // On success the resource is shown at once and its project, resource and version ids start
        // the detail load; on an error code the message is shown on the view.
        resourceUseCase.execute(new ErrorSubscriber<ResourcesDTO>(view) {
            @Override
            public void onNext(ResourcesDTO resourcesDTO) {
                super.onNext(resourcesDTO);
                view.showResources(resourcesDTO);
                loadResourceDetail(resourcesDTO.getPrjId(), resourcesDTO.getResId(), resourcesDTO.getVersionId());
            }

            @Override
            public void logErrorCode(int errorCode, String message) {
                super.logErrorCode(errorCode, message);
                view.showError(message);
            }
        });
    }

    public void downloadResource(final ResourcesDTO resource) {
        if (resource == null) {
            return;
        }

        final String clientId = resource.getPrsId();

        // A resource without a prsId is queried with type 1 and no client id; one with a prsId,
        // say "p7", is queried with type 2 and "p7" as client id.
        if (StringUtils.isEmpty(clientId)) {
            downloadUseCase.setQuery(resource.getPrjId(), resource.getResId(),
                    resource.getVersionId(), 1, null);
        } else {
            downloadUseCase.setQuery(resource.getPrjId(), resource.getResId(),
                    resource.getVersionId(), 2, clientId);
        }

        downloadUseCase.execute(new ErrorSubscriber() {

            @Override
            public void onNext(Object o) {
                // The use case result is cast to String and treated as the access token.
                downloadFile((String) o);
            }

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                view.showError(message);
            }

            public void downloadFile(final String accessToken) {
                super.onNext(accessToken);

                // An empty or null token ends here without a download; otherwise the listener
                // stores the download directory as the record's url before handing the record to
                // the view.
                if (!StringUtils.isEmpty(accessToken)) {
                    new ResDownloadManager().start(new ResDownloadManager.DownloadListener() {
                        @Override
                        public void onDownloaded(DownloadResInfoPO downloadResInfoPO, String directory) {
                            downloadResInfoPO.setUrl(directory);
                            view.startDownload(downloadResInfoPO);
                        }
                    }, resource, null, accessToken);
                }
            }
        });
    }

    /**
     * Only called from loadResource's success path, after the resource has already been shown
     * once.
     */
    private void loadResourceDetail(final String projectId, final String resourceId, Integer versionId) {
        view.hideLoading();
        PrefsCache.getString("access-token");

        resourceDetailUseCase.setParams(projectId, resourceId, versionId);
        resourceDetailUseCase.execute(new ErrorSubscriber<ResourcesDTO>() {

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                view.hideLoading();
            }

            @Override
            public void onNext(ResourcesDTO resourcesDTO) {
                super.onNext(resourcesDTO);
                view.showLoading();
                showResource(resourcesDTO);
            }
        });
    }

    /**
     * Auth errors from a ServiceException make the view refresh its content instead of showing a
     * message; other service errors show their error message, and any other throwable shows its
     * plain message.
     */
    private void handleError(Throwable e) {
        if (e instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) e;
            if (ErrorCodes.isAuthError(serviceException.getCode())) {
                view.refreshContent();
            } else {
                view.showLoadError(serviceException.getErrorMessage());
            }
        } else {
            view.showError(e.getMessage());
        }
    }

    private void showResource(ResourcesDTO data) {
        if (data != null) {
            view.showResources(data);
        }
    }

    /**
     * Used by addResource: each call gets a fresh subscriber, and completion switches the view to
     * its content state.
     */
    private ErrorSubscriber<ResourcesDTO> createSubscriber() {
        return new ErrorSubscriber<ResourcesDTO>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.showContent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleError(e);
            }

            @Override
            public void onNext(ResourcesDTO data) {
                super.onNext(data);

                showResource(data);
            }
        };
    }
}
