/*
 * Exposes the user-actions stream from BimRepository unchanged, once repository has been injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class UserActionUseCase extends UseCase {

    @Inject
    BimRepository repository;

    @Override
    protected Observable<UserActionPO> buildObservable() {
        return repository.getUserActions();
    }
}
