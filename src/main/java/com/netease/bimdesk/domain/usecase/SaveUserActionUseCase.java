package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class SaveUserActionUseCase extends UseCase {
    BimRepository repository;
    private UserActionPO userAction;

    /**
     * The constructor is protected, so instances come from SaveUserActionUseCaseFactory in this
     * package.
     */
    protected SaveUserActionUseCase() {
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.saveUserAction(userAction);
    }
}
