/*
 * Stores a username and password and returns the Boolean stream from repository.isSynced, passing
 * the password first and the username second.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

/**
 * 修改密码
 */
public class ChangePasswordUseCase extends UseCase {

    /**
     * Package-private so the members injector in this package can set it.
     */
    BimRepository repository;


    private String password;
    private String username;

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.isSynced(password, username);
    }
}
