/*
 * Fetches the user's password info and, as each item passes, records in AppInfo whether a password
 * is set.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UserPassInfoUseCase extends UseCase {
    @Inject
    BimRepository repository;


    @Override
    protected Observable<UserPassInfoDTO> buildObservable() {
        return repository.getPassInfo().map(new Func1<UserPassInfoDTO, UserPassInfoDTO>() {
            @Override
            public UserPassInfoDTO call(UserPassInfoDTO bo) {
                // Null items pass through without touching AppInfo, and no item is altered.
                if (bo != null) {
                    AppInfo.getInstance().setHasPassword(bo.isPassSet());
                }
                return bo;
            }
        });
    }
}
