/*
 * Archives one project: buildObservable hands the id last given to setProjectId to the
 * DataRepository's archiveProject, so call the setter first or a null id is sent.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

public final class ArchiveProjectUseCase extends UseCase {
    public DataRepository repository;

    private String projectId;
    public final void setProjectId(String prjId) {
        projectId = prjId;
    }

    @Override
    protected Observable<BooleanResultDTO> buildObservable() {
        return repository.archiveProject(projectId);
    }
}
