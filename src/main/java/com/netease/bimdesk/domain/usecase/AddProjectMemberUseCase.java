/*
 * Holds a project id, member email and role id set through setParams, and returns the Boolean
 * stream from repository.checkFlag for those three values as the use case's result.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

/**
 * 添加协作者
 */
public class AddProjectMemberUseCase extends UseCase {
    /**
     * Package-private so AddProjectMemberUseCaseMembersInjector can assign it before
     * buildObservable runs.
     */
    BimRepository repository;

    private String projectId;
    private String memberEmail;
    private Integer roleId;

    public AddProjectMemberUseCase setParams(String projectId, String memberEmail, Integer roleId) {
        this.projectId = projectId;
        this.memberEmail = memberEmail;
        this.roleId = roleId;
        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.checkFlag(this.projectId, this.memberEmail, this.roleId);
    }
}
