/*
 * Holds a project, revision and version id and returns repository.modifyProject for them as a
 * stream of ProjectDetailDTO, passing the ids in that order.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

public final class ModifyProjectUseCase extends UseCase {
    /**
     * Public and filled by ModifyProjectUseCaseMembersInjector with a DataRepository.
     */
    public DataRepository repository;

    private String projectId;
    private String revisionId;
    private String versionId;

    public final void setIds(String projectId, String revisionId, String versionId) {
        this.projectId = projectId;
        this.revisionId = revisionId;
        this.versionId = versionId;
    }

    @Override
    protected Observable<ProjectDetailDTO> buildObservable() {
        return this.repository.modifyProject(this.projectId, this.revisionId, this.versionId);
    }
}
