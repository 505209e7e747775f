/*
 * Calls the repository's findResource with the values stored by setParams and returns that
 * observable unchanged. setParams returns this so it can be chained, and it must run before the
 * observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class ResourcesUseCase extends UseCase {

    @Inject
    BimRepository repository;

    public ResourcesUseCase setParams(String prjId, String fileName, Integer pageNo, Integer pageSize, String sort) {
        this.prjId = prjId;
        this.resourceName = fileName;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sortKey = sort;
        return this;
    }

    @Override
    protected Observable<ResourcesDTO> createObservable() {
        // The argument order differs from setParams: pageSize comes before sortKey and pageNo. The
        // constants 1 and false are passed on every call.
        return repository
                .findResource(prjId, resourceName, pageSize, sortKey, pageNo, 1, false);
    }

    private String prjId;
    private String resourceName;
    private Integer pageNo;
    private Integer pageSize;
    private String sortKey;

}
