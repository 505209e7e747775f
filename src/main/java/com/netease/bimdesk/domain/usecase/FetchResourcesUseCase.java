/*
 * Keeps a list of resource parameters and returns the repository's batchQueryResources stream for
 * that list as the use case's result.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResParamDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * 获取资源信息
 */
public final class FetchResourcesUseCase extends UseCase {
    /**
     * Public and never assigned inside this class, so it must be set before buildObservable runs.
     */
    public DataRepository repository;

    private List<ResParamDTO> resParams;

    public final void setResParams(List<ResParamDTO> paramList) {
        this.resParams = paramList;
    }

    @Override
    protected Observable<List<ResourcesDTO>> buildObservable() {
        return this.repository.batchQueryResources(this.resParams);
    }
}
