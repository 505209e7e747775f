/*
 * Fetches the member list of the project whose id was last passed to setPrjId, through the
 * injected DataRepository, when the observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * 获取项目成员
 */
public final class ProjectUserListUseCase extends UseCase {
    public DataRepository mKRepository;

    private String prjID;

    public final void setPrjId(String prjID) {
        this.prjID = prjID;
    }

    @Override
    protected Observable<List<UserDTO>> buildObservable() {
        return mKRepository.getProjectUsers(this.prjID);
    }
}
