/*
 * Requests a project transfer: the project id, target user id and enabled flag from setParams are
 * passed, in that order, to the DataRepository's transferProject.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

public final class ProjectMemberAssignUseCase extends UseCase {
    public DataRepository repository;

    private String projectId;

    private String targetUserId;

    /**
     * Stays false until setParams sets it; both ids stay null until then.
     */
    private boolean enabled;

    public final void setParams(String prjId, String targetUserId, boolean enabled) {
        projectId = prjId;
        this.targetUserId = targetUserId;
        this.enabled = enabled;
    }


    @Override
    protected Observable<BooleanResultDTO> buildObservable() {
        return repository.transferProject(projectId,targetUserId, enabled);
    }
}
