/*
 * Checks through the injected repository whether a project holds a given resource; callers set
 * both ids with withParams first, then the base class calls buildObservable, which passes them to
 * hasResource.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class PrjResUseCase extends UseCase {

    BimRepository repository;

    private String prjId;
    private String resId;

    public PrjResUseCase withParams(String prjId, String resId) {
        this.prjId = prjId;
        this.resId = resId;

        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.hasResource(prjId, resId);
    }

}
