/*
 * Stores a user id and returns repository.getUserById for it; the id is read when buildObservable
 * runs, so it must be set first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

/**
 * 获取用户信息
 */
public class FetchUserUseCase extends UseCase {
    BimRepository repository;

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<UserDTO> buildObservable() {
        return repository.getUserById(userId);
    }
}
