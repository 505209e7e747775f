/*
 * Manages the screen of locally downloaded files and keeps those local records in step with the
 * server. loadOfflineFiles reads the stored download list for the current user and shows it. When
 * syncAfter is set, a non-empty list goes through onOfflineFilesLoaded to queryResources, which
 * asks the server about every item in one batch, and the reply returns through onResourcesQueried
 * to syncLocalFiles. That step deletes records the server no longer returns and copies changed
 * names, paths and project titles into the rest, saving each changed record. The view and the four
 * use cases are shared by all of these calls.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResParamDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.FetchResourcesUseCase;
import com.netease.bimdesk.domain.usecase.PreviewListUseCase;
import com.netease.bimdesk.domain.usecase.SaveDownloadInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.contract.DownloadResourceView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class OfflineFilesPresenter extends BasePresenter {

    @Inject public DownloadResourceView view;
    @Inject public PreviewListUseCase getAllDownloadFiles;
    @Inject public FetchResourcesUseCase queryBatchResources;
    @Inject public DeleteDownloadedFileUseCase deleteOfflineFile;
    @Inject public SaveDownloadInfoUseCase updateOfflineFile;

    @Override
    public void onStart() {
        getAllDownloadFiles.unsubscribe();
        deleteOfflineFile.unsubscribe();
        queryBatchResources.unsubscribe();
        updateOfflineFile.unsubscribe();
    }

    @Override
    public void onDestroy() {
        getAllDownloadFiles.unsubscribe();
        deleteOfflineFile.unsubscribe();
        queryBatchResources.unsubscribe();
        updateOfflineFile.unsubscribe();
    }

    /**
     * showLoading is unboxed here and also handed to the use case along with the current user id.
     */
    public void loadOfflineFiles(Boolean showLoading, final boolean syncAfter) {
        if (showLoading) {
            getView().hideInitialView();
        }
        getAllDownloadFiles.setParams(showLoading, AppInfo.getInstance().getUserId());
        getAllDownloadFiles.execute(new ErrorSubscriber<List<? extends BaseVO>>((BaseView) view) {

            @Override
            public void logDebug(String errorInfo) {
                super.logDebug(errorInfo);
                getView().showToast(errorInfo);
            }

            @Override
            public void onNext(List<? extends BaseVO> baseVOs) {
                super.onNext(baseVOs);
                // Loading state is hidden on every emission; a null or empty list shows an
                // empty-state message instead and never triggers a sync.
                getView().hideLoadingState();
                if (baseVOs != null && !baseVOs.isEmpty()) {
                    getView().showBaseList(baseVOs);
                    if (syncAfter) {
                        onOfflineFilesLoaded(OfflineFilesPresenter.this, baseVOs);
                    }
                } else {
                    getView().showInfo("暂无离线文件");
                }
            }

        });
    }

    /**
     * Builds two parallel lists so the reply can be matched back to the local records: one
     * ResParamDTO of project id and resource id per item, and the matching PO. A null or empty
     * input sends no request, and each item's DownloadResInfoPO is read without a null check.
     */
    private void queryResources(final List<? extends BaseVO> baseVOs) {
        if (baseVOs == null || baseVOs.isEmpty()) {
            return;
        }
        List<ResParamDTO> params = new ArrayList<>();
        final List<DownloadResInfoPO> selectedList = new ArrayList<>();
        for (BaseVO baseVO : baseVOs) {
            DownloadResInfoPO po = baseVO.getDownloadResInfoPO();
            selectedList.add(po);
            params.add(new ResParamDTO(po.getProjId(), po.getResId()));
        }
        queryBatchResources.setResParams(params);
        queryBatchResources.execute(new ErrorSubscriber<List<? extends ResourcesDTO>>((BaseView) view) {

            @Override
            public void onNext(List<? extends ResourcesDTO> dtos) {
                super.onNext(dtos);
                onResourcesQueried(OfflineFilesPresenter.this, selectedList, dtos);
            }

        });
    }

    /**
     * A null or empty reply deletes every local record. Otherwise each record is matched to a DTO
     * by resource id, with two null ids counting as equal, and a record with no match is deleted.
     * Deletions pass showMessage false, so they update the view without a message.
     */
    private void syncLocalFiles(List<? extends DownloadResInfoPO> selectedList, List<? extends ResourcesDTO> dtos) {
        if (selectedList == null) {
            return;
        }
        if (CollectionUtils.isEmpty(dtos)) {
            for (DownloadResInfoPO po : selectedList) {
                deleteDownloadFile(po, false);
            }
            return;
        }
        for (DownloadResInfoPO po : selectedList) {
            int pos = -1;
            if (dtos != null) {
                int i = 0;
                for (ResourcesDTO dto : dtos) {
                    // The first DTO with an equal id wins: with DTO ids A, B, B and a record whose
                    // id is B, pos becomes 1.
                    if (dto.getResId() == null ? po.getResId() == null : dto.getResId().equals(po.getResId())) {
                        pos = i;
                        break;
                    }
                    i++;
                }
            }
            if (pos == -1) {
                deleteDownloadFile(po, false);
                continue;
            }
            boolean needUpdate = false;
            ResourcesDTO dto = null;
            if (dtos != null) {
                dto = dtos.get(pos);
            }
            if (dto != null) {
                // A new name must be non-empty, differ from the stored one, resolve inside the
                // record's directory and be renamed on disk. If renameTo fails, the stored name is
                // kept and this field alone triggers no save.
                if (dto.getResName() != null && dto.getResName().length() != 0
                        && !dto.getResName().equals(po.getFileName())
                        && isInsideDir(po.getLocalPath(), dto.getResName())) {
                    if (renameLocalFile(po.getLocalPath(), po.getFileName(), dto.getResName())) {
                        po.setFileName(dto.getResName());
                        needUpdate = true;
                    }
                }
                if (dto.getPath() != null && dto.getPath().length() != 0
                        && !dto.getPath().equals(po.getFilePath())) {
                    po.setFilePath(dto.getPath());
                    needUpdate = true;
                }
                if (dto.getPrjTitle() != null && dto.getPrjTitle().length() != 0
                        && !dto.getPrjTitle().equals(po.getPrjTitle())) {
                    po.setPrjTitle(dto.getPrjTitle());
                    needUpdate = true;
                }
            }
            if (needUpdate) {
                saveFileInfo(po);
            }
        }
    }

    private void saveFileInfo(final DownloadResInfoPO po) {
        updateOfflineFile.setDownloadResInfo(po);
        updateOfflineFile.execute(new ErrorSubscriber<Boolean>((BaseView) view) {

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The view receives a new empty DownloadResInfoPO here, not the saved record,
                // whatever Boolean the save reports.
                getView().showDownloadInfo(new DownloadResInfoPO());
            }

        });
    }

    /**
     * Compares canonical paths by prefix, with a separator appended to the directory. For dir
     * /data/x and name ../y the target is /data/y, which lacks the prefix /data/x/, so the result
     * is false; a.pdf gives /data/x/a.pdf, so true. A name that resolves to the directory itself,
     * such as ".", is also false, and any IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            String base = new File(dir).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(dir + File.separator + name).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean renameLocalFile(String dir, String oldName, String newName) {
        String oldPath = dir + File.separator + oldName;
        String newPath = dir + File.separator + newName;
        File file = new File(oldPath);
        File newFile = new File(newPath);
        // renameTo reports an ordinary failure as false rather than by exception.
        return file.renameTo(newFile);
    }

    public void deleteDownloadFile(final DownloadResInfoPO downloadResInfoPO,
                                   final boolean showMessage) {
        view.showErrorView();
        // The same injected use case gets new arguments on each call, including back-to-back calls
        // from the sync loop.
        deleteOfflineFile.setArguments(downloadResInfoPO);
        deleteOfflineFile.execute(new ErrorSubscriber<Boolean>((BaseView) view) {

            @Override
            public void logDebug(String erroInfo) {
                super.logDebug(erroInfo);
                getView().showError(erroInfo);
            }

            @Override
            public void onNext(Boolean isDownloadPreviewFileDeleted) {
                super.onNext(isDownloadPreviewFileDeleted);
                getView().hideLoadingState();
                if (isDownloadPreviewFileDeleted) {
                    getView().showDownloadInfo(downloadResInfoPO);
                    if (showMessage) {
                        getView().showError("文件删除成功！");
                    }
                } else {
                    if (showMessage) { getView().showError("文件删除失败！"); }
                }
            }

        });
    }

    public DownloadResourceView getView() {
        return view;
    }

    /**
     * These static bridges let the anonymous subscribers reach the private sync steps by passing
     * the presenter explicitly.
     */
    public static void onOfflineFilesLoaded(OfflineFilesPresenter p, List<? extends BaseVO> baseVOs) {
        p.queryResources(baseVOs);
    }

    public static void onResourcesQueried(OfflineFilesPresenter p, List<? extends DownloadResInfoPO> selectedList,
                                           List<? extends ResourcesDTO> dtos) {
        p.syncLocalFiles(selectedList, dtos);
    }

}
