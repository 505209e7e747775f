/*
 * Collects a name, email, phone, password and code, and returns the UserDTO stream from
 * repository.loginUser, passing the five values in that same order.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

/**
 * 用户注册
 */
public class RegisterUserUseCase extends UseCase {

    /**
     * Package-private so RegisterUserUseCaseMembersInjector can set it.
     */
    BimRepository repository;


    private String name;
    private String email;
    private String phone;
    private String password;
    private String code;

    public void setParams(String name, String email, String phone, String password, String code) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    protected Observable<UserDTO> buildObservable() {
        return repository.loginUser(name, email, phone, password, code);
    }
}
