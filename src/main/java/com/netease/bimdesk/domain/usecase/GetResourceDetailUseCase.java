/*
 * Fetches one resource's details through repository.findResource, using the arguments stored by
 * setArgs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetResourceDetailUseCase extends UseCase {

    private String projectId;
    private String resourceId;
    private Integer pageIndex;
    private Integer pageSize;
    private String folderId;

    /**
     * Returns this so setArgs can be chained before execution; pageNum is stored as pageIndex.
     */
    public GetResourceDetailUseCase setArgs(String projectId, String resourceId, Integer pageNum, Integer pageSize, String folderId){
        this.projectId = projectId;
        this.resourceId = resourceId;
        this.pageIndex = pageNum;
        this.pageSize = pageSize;
        this.folderId = folderId;
        return this;
    }

    BimRepository repository;
    public GetResourceDetailUseCase() {
    }

    @Override
    protected Observable<ResourcesDTO> buildObservable() {
        // The argument order differs from setArgs: pageSize comes before folderId and pageIndex,
        // followed by the fixed values 1 and true.
        return repository.findResource(projectId, resourceId, pageSize, folderId, pageIndex, 1, true);
    }
}
