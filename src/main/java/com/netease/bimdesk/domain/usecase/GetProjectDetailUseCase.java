/*
 * Holds a project id, name, code and description and, when built, passes them unchanged to the
 * repository's getProjectDetail, returning an observable of ProjectDetailDTO.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetProjectDetailUseCase extends UseCase {

    BimRepository repository;

    private String projectId;
    private String projectName;
    private String projectCode;
    private String projectDesc;

    /**
     * Nothing is checked here: null values are stored and forwarded as they are.
     */
    public void setArguments(String projectId, String projectName, String projectCode, String projectDesc) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectCode = projectCode;
        this.projectDesc = projectDesc;
    }

    @Override
    protected Observable<ProjectDetailDTO> buildObservable() {
        return repository.getProjectDetail(projectId, projectName, projectCode, projectDesc);
    }

}
