/*
 * Signs a user in: repository.getUserByAccount runs with the stored credentials, and the returned
 * user is stamped, put into AppInfo, reported to the crash reporter and saved; the Boolean from
 * saveUser becomes the result.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CrashReporterUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * 登录
 */
public class LoginUseCase extends UseCase {
    BimRepository repository;

    private String userName;
    private String password;

    public void setCredentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.getUserByAccount(userName, password)
                .flatMap(new Func1<UserDTO, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UserDTO user) {
                        // The update time is in seconds from DateUtils, cast to long.
                        user.setUpdateTime((long) DateUtils.currentTimeSeconds());
                        // The user becomes the logged-in user in AppInfo before saveUser runs, so
                        // it stays set even if saving fails.
                        AppInfo.getInstance().setLoginUserBO(user);
                        // The token steps are skipped when tokenInfo is null; the user is still
                        // reported and saved.
                        if (user.getTokenInfo() != null) {
                            repository.clearCache(user.getTokenInfo().getRefreshToken());
                            CrashReporterUtils.setExtraInfo(user.getTokenInfo().getAccessToken());
                        }
                        CrashReporterUtils.setUserInfo(user);
                        // flatMap makes subscribers receive the save's Boolean instead of the
                        // UserDTO.
                        return repository.saveUser(user);
                    }
                });
    }

}
