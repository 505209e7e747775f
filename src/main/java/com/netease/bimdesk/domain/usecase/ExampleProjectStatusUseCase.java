/*
 * Returns the DataRepository's getIsShowExamplePrj observable unchanged as this use case's stream.
 * It takes no parameters, and the public repository field must be injected first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import javax.inject.Inject;

import rx.Observable;

public final class ExampleProjectStatusUseCase extends UseCase {

    @Inject
    public DataRepository repository;

    @Override
    protected Observable<PrjHideStatusDTO> createObservable() {
        return repository.getIsShowExamplePrj();
    }
}
