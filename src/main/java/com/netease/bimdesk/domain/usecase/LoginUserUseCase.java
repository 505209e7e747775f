/*
 * Loads the current user from the injected BimRepository. As each user passes through the stream,
 * it is stored in the shared AppInfo singleton.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import rx.Observable;

public class LoginUserUseCase extends UseCase {

    BimRepository repository;

    @Override
    protected Observable<UserDTO> buildObservable() {
        return repository.getCurrentUser()
                .doOnNext(this::saveLoginUser);
    }

    private void saveLoginUser(UserDTO loginUser) {
        // Null users are skipped, leaving whatever AppInfo already holds unchanged.
        if (loginUser != null) {
            AppInfo.getInstance().setLoginUserBO(loginUser);
        }
    }

}
