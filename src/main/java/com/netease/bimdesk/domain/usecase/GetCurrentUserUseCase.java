/*
 * Builds its observable straight from repository.clearAll(), with no arguments and no further
 * mapping, using the injected repository.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetCurrentUserUseCase  extends UseCase {

    BimRepository repository;

    @Override
    protected Observable buildObservable() {
        return repository.clearAll();
    }
}
