/*
 * Stores a project id, member id, role code and operator id and, when built, passes them to the
 * repository's verifyAccess, returning a Boolean observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class UpdateMemberRoleUseCase extends UseCase {

    BimRepository repository;
    private String memberId;
    private int roleCd;
    private String projectId;
    private String operatorId;

    public void setArguments(String projectId, String memberId, Integer roleCd, String operatorId) {
        this.memberId = memberId;
        // The Integer is unboxed into an int field, so a null roleCd throws NullPointerException
        // here, with memberId already set.
        this.roleCd = roleCd;
        this.projectId = projectId;
        this.operatorId = operatorId;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.verifyAccess(projectId, memberId, roleCd, operatorId);
    }

}
