/*
 * Returns the repository's getProjectByCode observable, unchanged, for the id given to
 * setProjectId. If setProjectId is never called, the id passed is null.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class ProjectDetailUseCase extends UseCase {

    @Inject
    BimRepository repository;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    protected Observable<ProjectDetailDTO> createObservable() {
        return repository.getProjectByCode(projectId);
    }

    private String projectId;
}
