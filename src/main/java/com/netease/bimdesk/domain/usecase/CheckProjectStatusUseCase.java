/*
 * Takes no arguments and, when built, simply returns the repository's hasPendingUpload Boolean
 * observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class CheckProjectStatusUseCase extends UseCase {

    BimRepository repository;

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.hasPendingUpload();
    }

}
