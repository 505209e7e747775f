/*
 * Lists rights entries for a project and resource by passing the ids from setIds to
 * repository.listRights.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class GetRightsInfoUseCase extends UseCase{

    private String projectId;
    private String resourceId;

    public GetRightsInfoUseCase() {
    }

    public void setIds(String projectId, String resourceId) {
        this.projectId = projectId;
        this.resourceId = resourceId;
    }

    /**
     * Set by GetRightsInfoUseCaseMembersInjector; the ids are only read when buildObservable runs.
     */
    BimRepository repository;

    @Override
    protected Observable<List<RightsInfoWrapperDTO>> buildObservable() {
        return repository.listRights(projectId, resourceId);
    }
}
