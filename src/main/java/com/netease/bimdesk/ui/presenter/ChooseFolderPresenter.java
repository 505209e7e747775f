/*
 * Loads a resource's children through resourceUseCase and keeps only entries of resource type 3,
 * each wrapped as a BaseVO with type 113. It hands the result to the FileRenameView, and the
 * folder the user picks goes back into copyResource or moveResource. loadResources also requests
 * the project detail and caches it in projectDetail. The shared operation callback reads that
 * cache to decide how to treat error 22301. Every field without a modifier must be filled by the
 * members injector before any method runs, because the class never assigns them itself.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.RenameResUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailByIdUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.domain.usecase.UploadResourcesUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.FileRenameView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists a resource's child folders as destination choices, then runs folderUseCase (copyResource)
 * or moveUseCase (moveResource) with the folder the user picks.
 */
public class ChooseFolderPresenter extends BasePresenter {
    FileRenameView view;

    ResourcesUseCase resourceUseCase;
    RenameResUseCase folderUseCase;
    UploadResourcesUseCase moveUseCase;
    ProjectDetailByIdUseCase projectUseCase;


    /**
     * Set from the last non-null load result, and taken from its prjTitle rather than its resId;
     * it stays null until such a result arrives.
     */
    private String folderId;
    /**
     * Set together with folderId; a null load result leaves both at their previous values.
     */
    private String folderPath;
    /**
     * Written only by the project-detail callback. Once EmptyUtils reports it non-empty,
     * loadProjectDetail sends no further request, even when a later call passes another prjId.
     */
    private ProjectDetailDTO projectDetail;

    /**
     * showLoading is a Boolean unboxed by the if, so passing null throws NullPointerException. The
     * project-detail request starts first but runs independently; the resource load does not wait
     * for it.
     */
    public void loadResources(Boolean showLoading, String prjId, String resId) {
        if (showLoading) {
            view.showErrorView();
        }
        loadProjectDetail(prjId, AppInfo.getInstance().getUserId());
        resourceUseCase.setParams(prjId, resId, null, null, null);
        resourceUseCase.execute(new ErrorSubscriber<ResourcesDTO>(view) {
            @Override
            public void logErrorCode(int errCode, String errorMessage) {
                super.logErrorCode(errCode, errorMessage);
                if (ErrorCodes.isAuthError(errCode)) {
                    view.refreshContent();
                    view.setRefreshEnabled(false);
                } else if (ErrorCodes.isSessionError(errCode)) {
                    view.showInfo(errorMessage);
                } else {
                    view.showToast(errorMessage);
                }
            }

            @Override
            public void onNext(ResourcesDTO resourceDetail) {
                // The checks run in order: null result, then no children, then the list after
                // removal. Each failure shows the empty-content message and returns before any
                // items are shown.
                super.onNext(resourceDetail);
                view.showLoadingState();
                if (resourceDetail == null) {
                    view.showInfo("暂无内容");
                    return;
                }
                folderId = resourceDetail.getPrjTitle();
                folderPath = resourceDetail.getFullPath();
                // Whether the view can refresh follows canRename of the loaded parent resource,
                // not of its children.
                view.setRefreshEnabled(resourceDetail.canRename());
                if (resourceDetail == null || CollectionUtils.isEmpty(resourceDetail.getChildrenResources())) {
                    view.showInfo("暂无内容");
                    return;
                }
                List<ResourcesDTO> children = resourceDetail.getChildrenResources();
                // While the view reports isNameValid or isChanged, the first child whose resId
                // equals view.getFileExtension() is removed, and the break limits this to one
                // entry. Example: child ids [a, b, c] with extension "b" give [a, c]. Removing
                // through the iterator avoids a ConcurrentModificationException.
                if (view.isNameValid() || view.isChanged()) {
                    Iterator<ResourcesDTO> iterator = children.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getResId().equals(view.getFileExtension())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                // Checked again because the removal can empty a list that held one child.
                if (CollectionUtils.isEmpty(children)) {
                    view.showInfo("暂无内容");
                    return;
                }
                // Page mode is stamped onto the DTOs before they are wrapped, so each BaseVO
                // carries it.
                applyViewState(children);
                // toFolderVOs drops every child whose type is not 3. A non-empty child list can
                // therefore still produce an empty list for showBaseItems, and the empty-content
                // message is not shown in that case.
                List<BaseVO> folders = toFolderVOs(BimEntityMapper.assignPrjTitle(resourceDetail.getPrjTitle(), children));
                view.showBaseItems(folders);
            }
        });
    }

    /**
     * Returns at once when either id is empty or a detail is already cached. The subscriber is
     * built without a view and overrides only onNext.
     */
    private void loadProjectDetail(String prjId, String userId) {
        if (StringUtils.isEmpty((CharSequence) prjId) || StringUtils.isEmpty((CharSequence) userId)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(projectDetail)) {
            return;
        }
        projectUseCase.setIds(prjId, userId).execute(new ErrorSubscriber<ProjectDetailDTO>() {
            @Override
            public void onNext(ProjectDetailDTO projectDetailDTO) {
                projectDetail = projectDetailDTO;
            }
        });
    }

    public String getFolderPath() {
        return folderPath;
    }

    /**
     * Gives every resource the same page mode, taken from view.getMaxLength().
     */
    private void applyViewState(List<ResourcesDTO> resources) {
        for (ResourcesDTO res : resources) {
            res.setPageMode(view.getMaxLength());
        }
    }

    /**
     * Static and free of presenter state. Only resType 3 maps to an item; other types are skipped
     * and input order is kept. Example: types [3, 1, 3] yield two BaseVO(113) entries.
     */
    public static List<BaseVO> toFolderVOs(List<ResourcesDTO> dtos) {
        List<BaseVO> vos = new ArrayList<>();
        for (ResourcesDTO res : dtos) {
            BaseVO vo = null;
            switch (res.getResType()) {
                case 3:
                    vo = new BaseVO(113, res);
                    break;
            }
            if (vo != null) {
                vos.add(vo);
            }
        }
        return vos;
    }

    public String getFolderId() {
        return folderId;
    }

    /**
     * Cancels the resource, move and copy subscriptions. onDestroy delegates here, so both
     * lifecycle hooks do the same cancellation.
     */
    @Override
    public void onStart() {
        resourceUseCase.unsubscribe();
        moveUseCase.unsubscribe();
        folderUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        onStart();
    }

    /**
     * Sends the view's file name, extension and id with the destination, and reports through a
     * fresh shared-style callback.
     */
    public void copyResource(ResourcesDTO destFolder) {
        view.showErrorView();
        folderUseCase.setParams(view.getFileName(), view.getFileExtension(), destFolder, view.getFileId()).execute(createOperationCallback());
    }

    /**
     * Same as copyResource, but it also passes the view's file path and the current user id from
     * AppInfo.
     */
    public void moveResource(ResourcesDTO destFolder) {
        view.showErrorView();
        moveUseCase.setParams(view.getFileName(), view.getFileExtension(), view.getFilePath(), destFolder, view.getFileId(), AppInfo.getInstance().getUserId()).execute(createOperationCallback());
    }

    /**
     * Returns false only for the item whose resId equals view.getFilePath().
     */
    public boolean isNotCurrentFolder(ResourcesDTO item) {
        return !item.getResId().equals(view.getFilePath());
    }

    /**
     * A new subscriber is built for every copy or move. On success it restores the initial view
     * and clears the rename input.
     */
    private ErrorSubscriber<Object> createOperationCallback() {
        ErrorSubscriber<Object> operationCallback = new ErrorSubscriber<Object>() {
            @Override
            public void onNext(Object d) {
                handleSuccess(d);
            }

            public void handleSuccess(Object s) {
                super.onNext(s);
                view.showInitialView();
                view.clearRenameInput();
            }

            @Override
            public void onError(Throwable e) {
                view.showInitialView();
                String msg = e.getMessage();
                if (e instanceof ServiceException) {
                    ServiceException ex = (ServiceException) e;
                    msg = ex.getErrorMessage();
                    if (ex.getCode() == 20400) {
                        try {
                            List<RenameInfoDTO> dtos = (List<RenameInfoDTO>) ex.getData();
                            DebugLog.verboseWithTag("ChooseFolderPresenter", "renamed: " + dtos);
                            view.showRenameInfo(dtos.get(0));
                            return;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        return;
                    } else if (ex.getCode() == 22301) {
                        if (EmptyUtils.isNotEmpty(projectDetail) && !projectDetail.isSampleProject()) {
                            view.dismissRenameDialog();
                            return;
                        }
                    }
                }
                view.showError(msg);
            }
        };
        return operationCallback;
    }
}
