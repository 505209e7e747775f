/*
 * Sends a user profile update: the five values from setUserInfo go, in the same order, to the
 * repository's singleModifyUserInfo.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public final class ModifyUserInfoUseCase extends UseCase {
    public BimRepository repository;

    private String userId;
    private String name;
    private String phone;
    private String address;
    private String companyName;

    /**
     * Call this before building; any value that is never set is passed as null.
     */
    public final void setUserInfo(String userId, String name, String phone, String address, String companyName) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.companyName = companyName;
    }

    @Override
    protected Observable<UserDTO> buildObservable() {
        // The fields are read here at build time, so setter calls made afterwards do not change
        // this observable.
        Observable<UserDTO> single = repository.singleModifyUserInfo(userId, name, phone, address, companyName);
        return single;
    }

}
