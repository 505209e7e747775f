/*
 * Emits whatever repository.getResourceByKey returns for the id given to setResourceId, which must
 * be called before the observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetResourceUrlUseCase extends UseCase {

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    private String resourceId;

    BimRepository repository;

    @Override
    protected Observable buildObservable() {
        return repository.getResourceByKey(resourceId);
    }
}
