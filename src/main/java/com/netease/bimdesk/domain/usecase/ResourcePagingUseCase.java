/*
 * Queries the BimRepository's listResourcesPaged with the parent id and keyword from
 * setQueryParams and returns its paging wrapper of resources.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ResourcePagingUseCase extends UseCase {

    private String parentId;
    private String keyword;

    BimRepository repository;

    /**
     * Both values stay null until this is called, and they are read when buildObservable runs.
     */
    public void setQueryParams (String parentId, String keyword){
        this.keyword = keyword;
        this.parentId = parentId;
    }

    @Override
    protected Observable<PagingWrapperDTO<ResourcesDTO>> buildObservable() {
        return repository.listResourcesPaged(parentId, keyword);
    }
}
