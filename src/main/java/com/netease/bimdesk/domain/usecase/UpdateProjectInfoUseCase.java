/*
 * Stores a project id, name, code, public flag and description and, when built, forwards them to
 * the repository's setResourceFlag, returning its Boolean observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class UpdateProjectInfoUseCase extends UseCase {

    BimRepository repository;

    private String projectId;
    private String projectName;
    private String projectCode;
    /**
     * Kept as a boxed Boolean, so a null flag reaches the repository unchanged instead of throwing
     * here.
     */
    private Boolean isPublic;
    private String projectDesc;

    public void setArguments(String projectId, String projectName, String projectCode, Boolean isPublic, String projectDesc) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectCode = projectCode;
        this.isPublic = isPublic;
        this.projectDesc = projectDesc;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.setResourceFlag(projectId, projectName, projectCode, isPublic, projectDesc);
    }

}
