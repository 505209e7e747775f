/*
 * Drives a file detail screen through a DownloadTaskView. It fetches a download URL and starts the
 * download, stores download records, updates recent entries, loads resource details, requests a
 * share link and opens an online preview. Each public method configures one of the injected use
 * cases and executes it with an ErrorSubscriber. The callbacks switch view states and report
 * errors, preferring a ServiceException's own message over the throwable's. A resource with a
 * non-empty prsId is queried with the extra arguments 2 and that id.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.ui.backend.ResDownloadManager;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.DownloadTaskView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.StringUtils;

/**
 * presenter of activity of file info
 * 1. download
 * 2. start viewer
 * 3. display file info ui
 */

public class FileInfoPresenter extends BasePresenter {

    private static final String TAG = FileInfoPresenter.class.getName();
    /**
     * These use-case and view fields are package-private and never assigned in this class, so they
     * must be filled from outside before any method runs.
     */
    DownloadTaskView view;
    GetResourceDetailUseCase resourceUseCase;
    ApproveTextUseCase fileUseCase;
    DeleteDownloadResUseCase recentUseCase;
    DeleteDownloadedFileUseCase downloadUseCase;
    BimFileUseCase shareUseCase;
    ProjectMemberInfoUseCase linkUseCase;
    ResOnlineViewerUseCase onlineViewerUseCase;

    public FileInfoPresenter() {

    }

    /**
     * The error view is shown before the null check, so a null res leaves that state in place and
     * starts nothing. An empty prsId sends 1 and no id; otherwise 2 and the prsId are sent. Each
     * of the three callbacks calls showInitialView.
     */
    public void loadFileInfo(final ResourcesDTO res, final DownloadResInfoPO downloadInfo) {
        view.showErrorView();
        if (res == null) return;
        String cloud = res.getPrsId();
        if (StringUtils.isEmpty(cloud)) {
            fileUseCase.setQuery(res.getPrjId(), res.getResId(), res.getVersionId(), 1, null);
        } else {
            fileUseCase.setQuery(res.getPrjId(), res.getResId(), res.getVersionId(), 2, cloud);
        }
        fileUseCase.execute(new ErrorSubscriber<String>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.showInitialView();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showInitialView();
                // On failure the download control is disabled before the message is shown.
                view.setDownloadEnabled(false);
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
            }

            @Override
            public void onNext(String url) {
                super.onNext(url);
                view.showInitialView();
                // An empty URL ends the flow with no download. A new ResDownloadManager is created
                // per call, and its listener reports back through saveDownloadUrl.
                if (!StringUtils.isEmpty(url)) {
                    new ResDownloadManager().start(new ResDownloadManager.DownloadListener() {
                        @Override
                        public void onDownloaded(DownloadResInfoPO po, String url) {
                            saveDownloadUrl(po, url);
                        }
                    }, res, downloadInfo, url);
                }
            }
        });
    }

    /**
     * Called from the download listener with the final URL. The URL is stored on the record before
     * the view shows progress, so the displayed record carries it. po must be non-null.
     */
    public void saveDownloadUrl(DownloadResInfoPO po, String url) {
        po.setUrl(url);
        view.showDownloadProgress(po);
    }

    /**
     * hideInitialView is called before the use case is configured and executed.
     */
    public void saveDownloadInfo(DownloadResInfoPO po) {
        view.hideInitialView();
        downloadUseCase.setArguments(po);
        // Every override calls hideLoadingState, so the loading state clears on success and on error
        // alike.
        downloadUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoadingState();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                view.hideLoadingState();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoadingState();
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
            }
        });
    }

    /**
     * addToRecent and removeFromRecent pass the same ids to recentUseCase: the record's primary
     * key from DataMapper and the current user id. They differ only in the callback they use. A
     * null resource does nothing.
     */
    public void addToRecent(final ResourcesDTO o) {
        if (o != null) {
            recentUseCase.setIds(DataMapper.toDownloadPO(o).getPrimaryKey(), AppInfo.getInstance().getUserId());
            recentUseCase.execute(createDownloadStatusCallback());
        }
    }

    public void removeFromRecent(final ResourcesDTO o) {
        if (o != null) {
            recentUseCase.setIds(DataMapper.toDownloadPO(o).getPrimaryKey(), AppInfo.getInstance().getUserId());
            recentUseCase.execute(createDownloadInfoCallback());
        }
    }

    /**
     * Download is enabled only for a non-null, non-hidden record, which is also passed to
     * showDownloadInfo. Null or hidden disables it. These overrides do not call super.
     */
    private ErrorSubscriber<DownloadResInfoPO> createDownloadStatusCallback() {
        return new ErrorSubscriber<DownloadResInfoPO>() {
            @Override
            public void onError(Throwable t) {
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
            }

            @Override
            public void onNext(DownloadResInfoPO o) {
                if (o != null && !o.isHidden()) {
                    view.setDownloadEnabled(true);
                    view.showDownloadInfo(o);
                } else {
                    view.setDownloadEnabled(false);
                }
            }
        };
    }

    /**
     * Shows a download error only for a non-null record. A null result changes nothing in the
     * view. These overrides do not call super.
     */
    private ErrorSubscriber<DownloadResInfoPO> createDownloadInfoCallback() {
        return new ErrorSubscriber<DownloadResInfoPO>() {
            @Override
            public void onError(Throwable t) {
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
            }

            @Override
            public void onNext(DownloadResInfoPO o) {
                if (o != null) {
                    view.showDownloadError(o);
                }
            }
        };
    }

    /**
     * Unlike loadFileInfo, an empty prsId passes null rather than 1 as the fourth argument.
     * hideInitialView runs even when o is null.
     */
    public void downloadFile(ResourcesDTO o) {
        view.hideInitialView();
        if (o == null) return;
        String cloud = o.getPrsId();
        if (StringUtils.isEmpty(cloud)) {
            resourceUseCase.setArgs(o.getPrjId(), o.getResId(), o.getVersionId(), null, null);
        } else {
            resourceUseCase.setArgs(o.getPrjId(), o.getResId(), o.getVersionId(), 2, cloud);
        }
        resourceUseCase.execute(createShareCallback());
    }

    /**
     * Starts the download in the view only when the resource is not manageable. o must be
     * non-null.
     */
    public void showNotDownloadable(final ResourcesDTO o) {
        if (!o.isManageable()) {
            view.startDownload();
        }
    }

    /**
     * res must be non-null, since its ids are read at once. On success the initial and empty views
     * are shown, and the URL is passed on only when it is non-empty.
     */
    public void shareFile(final ResourcesDTO res) {
        view.showErrorView();
        shareUseCase.setParams(res.getPrjId(), res.getResId());
        shareUseCase.execute(new ErrorSubscriber<String>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showToast("");
                view.showInitialView();
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
            }

            @Override
            public void onNext(String url) {
                super.onNext(url);
                view.showInitialView();
                view.showEmptyView();
                if (!StringUtils.isEmpty(url)) {
                    view.showDownloadPath(url);
                }
            }
        });
    }

    /**
     * The loading state is cleared on completion and on error, not in onNext. Only a non-null
     * resource is shown.
     */
    private ErrorSubscriber<ResourcesDTO> createShareCallback() {
        return new ErrorSubscriber<ResourcesDTO>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoadingState();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showError(t instanceof ServiceException ? ((ServiceException) t).getErrorMessage() : t.getMessage());
                view.hideLoadingState();
            }

            @Override
            public void onNext(ResourcesDTO o) {
                super.onNext(o);
                if (o != null) {
                    view.showResourceInfo(o);
                }
            }
        };
    }

    /**
     * configure returns the use case, so the call chains straight into execute. The preview
     * address from the result is passed to showFileName.
     */
    public void openOnlineViewer(final ResourcesDTO res) {
        onlineViewerUseCase.configure(res.getPrjId(), res.getResId(), res.getVersionId(), null, null, 2)
                .execute(new ErrorSubscriber<ResOnlineViewerDTO>() {
                    @Override
                    public void onNext(ResOnlineViewerDTO o) {
                        super.onNext(o);
                        String viewerPath = o.getPreviewAddr();
                        view.showFileName(viewerPath);
                    }
                });
    }

    @Override
    public void onDestroy() {
        resourceUseCase.unsubscribe();
        shareUseCase.unsubscribe();
        onlineViewerUseCase.unsubscribe();
    }

    /**
     * Plain mutable holder for a project id and resource id pair.
     */
    public static class ShortMessage {
        String prjId;
        String resId;

        public String getPrjId() {
            return prjId;
        }

        public void setPrjId(String prjId) {
            this.prjId = prjId;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }
    }
}
