/*
 * Emits a folder's resource list twice: first from the local cache, then from the server.
 * Observable.concat joins the two, so the remote request only starts after the cached stream
 * completes. The local branch converts stored POs to DTOs and then to view objects. The remote
 * branch keeps the parent response in resource, takes its children with the project title applied,
 * refreshes the cache record, saves the children, and converts them to view objects on the main
 * thread. Empty results in either branch come out as null, not as an empty list. setArgs must be
 * called first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.ResourcesPO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetResourceListUseCase extends UseCase {

    private String projectId;
    private String resourceId;
    private String folderId;
    /**
     * Last parent resource returned by the server, read through getResource. It is null until the
     * remote branch emits, and is overwritten on every response.
     */
    private ResourcesDTO resource;
    private int pageSize;
    private String sortOrder;
    private Integer pageIndex;
    private Integer pageCount;

    public void setArgs(String projectId, String resourceId, String folderId, int pageSize, Integer pageNum, String sortOrder, Integer pageCount){
        this.projectId = projectId;
        this.resourceId = resourceId;
        this.folderId = folderId;
        this.pageSize = pageSize;
        this.pageIndex = pageNum;
        this.sortOrder = sortOrder;
        this.pageCount = pageCount;
    }

    public ResourcesDTO getResource() {
        return resource;
    }

    BimRepository repository;
    public GetResourceListUseCase() {
    }

    @Override
    protected Observable<List<BaseVO>> buildObservable() {
        Observable<List<BaseVO>> localResources = repository.listResources(projectId, resourceId,folderId)
                .map(new Func1<List<ResourcesPO>, List<ResourcesDTO>>() {
                    @Override
                    public List<ResourcesDTO> call(List<ResourcesPO> resourcesPOs) {
                        return toDTOList(resourcesPOs);
                    }

                    public List<ResourcesDTO> toDTOList(List<ResourcesPO> resourcesPOs) {
                        // A null or empty cache gives null, which the next map passes through as
                        // null.
                        if (CollectionUtils.isEmpty(resourcesPOs)) {
                            return null;
                        }

                        List<ResourcesDTO> resourcesDTOs = new ArrayList<>();
                        for (ResourcesPO resourcesPO : resourcesPOs) {
                            // Each cached PO is converted one by one, keeping the stored order.
                            ResourcesDTO resourcesDTO = BimEntityMapper.toResourcesDTO(resourcesPO);
                            resourcesDTOs.add(resourcesDTO);
                        }
                        return resourcesDTOs;
                    }
                })
                .map(new Func1<List<ResourcesDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<ResourcesDTO> resourcesDTOs) {
                        return toBaseVOs(resourcesDTOs);
                    }

                    public List<BaseVO> toBaseVOs(List<ResourcesDTO> resourcesDTOs) {
                        if (CollectionUtils.isEmpty(resourcesDTOs)) {
                            return null;
                        }

                        return BimEntityMapper.toBaseVOList(resourcesDTOs);
                    }
                });
        // 拉取方式取决于当前是否为 wifi 网络
        int fetchType = !"wifi".equals(NetworkUtils.getNetworkState()) ? 2 : 4;
        // Example: NetworkUtils reporting "wifi" gives fetchType 4, and any other state gives 2.
        Observable<List<BaseVO>> remoteResources = repository.findResource(projectId, resourceId, pageIndex, sortOrder, pageCount, fetchType, true)
                .map(new Func1<ResourcesDTO, List<ResourcesDTO>>() {
                    @Override
                    public List<ResourcesDTO> call(ResourcesDTO resourcesDTO) {
                        return toChildList(resourcesDTO);
                    }

                    public List<ResourcesDTO> toChildList(ResourcesDTO resourcesDTO) {
                        // Stored before the null check, so a null response also clears the
                        // previously kept resource.
                        resource = resourcesDTO;
                        if (resourcesDTO == null) {
                            return Collections.emptyList();
                        }

                        List<ResourcesDTO> resourcesDTOs = resourcesDTO.getChildrenResources();

                        // The parent's project title is applied to its children before they move
                        // on.
                        return BimEntityMapper.assignPrjTitle(resourcesDTO.getPrjTitle(), resourcesDTOs);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Only auth errors refresh the cache record. doOnError does not consume
                        // the error, so it still reaches the subscriber.
                        if (isAuthError(throwable)) {
                            refreshLocalCache();
                        }
                    }
                })
                .doOnNext(new Action1<List<ResourcesDTO>>() {
                    @Override
                    public void call(List<ResourcesDTO> resourcesDTOs) {
                        onResources(resourcesDTOs);
                    }

                    public void onResources(List<ResourcesDTO> resourcesDTOs) {
                        // The cache record is refreshed on every successful response, even an
                        // empty one, before the children are saved under folderId.
                        refreshLocalCache();
                        if (CollectionUtils.isEmpty(resourcesDTOs)) {
                            return;
                        }

                        saveResources(resourcesDTOs, folderId);
                    }
                })
                .map(new Func1<List<ResourcesDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<ResourcesDTO> resourcesDTOs) {
                        return toBaseVOs(resourcesDTOs);
                    }

                    public List<BaseVO> toBaseVOs(List<ResourcesDTO> resourcesDTOs) {
                        // An empty child list becomes null, matching the local branch.
                        if (CollectionUtils.isEmpty(resourcesDTOs)) {
                            return null;
                        }

                        return BimEntityMapper.toBaseVOList(resourcesDTOs);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // concat subscribes to remoteResources only after localResources completes, so cached data
        // reaches the subscriber first. An error in the local stream ends the sequence before any
        // remote fetch.
        return Observable.concat(localResources, remoteResources);
    }

    private Boolean isAuthError(Throwable throwable) {
        // True only for a ServiceException whose code ErrorCodes.isAuthError accepts; any other
        // throwable gives false.
        return (throwable instanceof ServiceException) && ErrorCodes.isAuthError(((ServiceException) throwable).getCode());
    }

    private void refreshLocalCache() {
        repository.updateRecord(projectId, resourceId, folderId);
    }

    /**
     * The second parameter is written into each DTO's appUserId, and onResources passes folderId.
     * Each DTO is converted back to a PO and saved separately; an empty list saves nothing.
     */
    private void saveResources(List<ResourcesDTO> resourcesDTOs, String appUserId) {
        if (CollectionUtils.isEmpty(resourcesDTOs)) {
            return;
        }

        for (ResourcesDTO resourcesDTO : resourcesDTOs) {
            resourcesDTO.setAppUserId(appUserId);
            repository.saveResource(BimEntityMapper.toResourcesPO(resourcesDTO));
        }
    }
}
