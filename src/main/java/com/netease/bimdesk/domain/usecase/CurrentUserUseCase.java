/*
 * Fetches the current user: the injected BimRepository's getCurrentUser observable is returned as
 * built, with no parameters to set.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class CurrentUserUseCase extends UseCase {
    BimRepository repository;

    protected CurrentUserUseCase() {
    }

    @Override
    protected Observable<UserDTO> buildObservable() {
        return repository.getCurrentUser();
    }
}
