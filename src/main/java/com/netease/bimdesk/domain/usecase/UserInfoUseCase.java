/*
 * Fetches user info from the repository and, in doOnNext, stores each UserDTO in AppInfo as the
 * login user. This happens before downstream subscribers receive the DTO, which is emitted
 * unchanged.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class UserInfoUseCase extends UseCase {

    @Inject
    BimRepository repository;

    @Override
    protected Observable createObservable() {
        return repository
                .getUserInfo()
                .doOnNext(new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO userDTO) {
                        saveLoginUser(userDTO);
                    }
                });
    }

    private void saveLoginUser(UserDTO userDTO) {
        // A null DTO is skipped, so the stored login user is left as it was.
        if (userDTO != null) {
            AppInfo.getInstance().setLoginUserBO(userDTO);
        }
    }
}
