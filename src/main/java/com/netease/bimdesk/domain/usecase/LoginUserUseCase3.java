/*
 * Merges two user streams from BimRepository into one. The current user has its password and token
 * copied into a local array. The login user is stamped with the current time in seconds, stored in
 * AppInfo and StatisUtils, and saved back through the repository.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginUserUseCase3 extends UseCase {


    @Inject
    BimRepository repository;

    @Override
    protected Observable<UserDTO> buildObservable() {
        // password and access token of the current user
        final String [] credentialInfo = new String[2];
        // merge subscribes to both streams at once and emits items as they arrive, so no order
        // between the two users is guaranteed, and an error from either ends the merged stream.
        // observeOn applies only to the login-user branch, and its doOnNext side effects run
        // before that thread switch.
        return Observable.merge(repository.getCurrentUser().doOnNext(new Action1<UserDTO>() {
            @Override
            public void call(UserDTO user) {
                // An array is used so the anonymous Action1 can write values, because captured
                // locals must be effectively final.
                credentialInfo[0] = user.getPassword();
                credentialInfo[1] = user.getAccessToken();
            }
        }), repository.getLoginUser().doOnNext(new Action1<UserDTO>() {
            @Override
            public void call(UserDTO user) {
                // The time is set first so that both AppInfo and the repository receive the
                // updated value.
                user.setUpdateTime(DateUtils.currentTimeSeconds());
                saveLoginUser(user);
                repository.saveUser(user);
            }
        }).observeOn(AndroidSchedulers.mainThread()));
    }

    private void saveLoginUser(UserDTO user) {
        // A null user is skipped, leaving AppInfo and StatisUtils unchanged.
        if (user != null) {
            AppInfo.getInstance().setLoginUserBO(user);
            StatisUtils.setUser(user);
        }
    }
}
