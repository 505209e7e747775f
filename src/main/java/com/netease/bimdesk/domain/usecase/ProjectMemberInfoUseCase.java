/*
 * Fetches one member's info within a project. configure must set both ids first, because
 * createObservable reads them when it runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ProjectMemberInfoUseCase extends UseCase {
    BimRepository repository;
    private String projectId;
    private String userId;

    public ProjectMemberInfoUseCase() {
    }

    /**
     * Until this runs, both ids stay null.
     */
    public void configure(String projectId, String userId) {

        this.projectId = projectId;
        this.userId = userId;
    }

    @Override
    protected Observable<ProjectMemberInfoDTO> createObservable() {
        return repository.getMemberInfo(projectId, userId);
    }

}
