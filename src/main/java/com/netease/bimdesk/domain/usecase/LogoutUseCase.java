/*
 * Returns repository.isReady as its Boolean result; the protected constructor still lets the
 * factory in this package create it.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class LogoutUseCase extends UseCase {

    BimRepository repository;

    protected LogoutUseCase() {
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.isReady();
    }
}
