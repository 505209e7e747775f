/*
 * Updates a resource by passing the user id held in AppInfo, the resource and the flag to the
 * BimRepository's updateResource.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import rx.Observable;

public class ResourceStateUseCase extends UseCase {
    BimRepository repository;

    private String userId;
    private boolean flag;
    private ResourcesDTO resource;

    public ResourceStateUseCase configure(ResourcesDTO resource, boolean flag) {
        // The user id is captured here at configure time, so a user change after configure is not
        // seen by later builds.
        this.userId = AppInfo.getInstance().getUserId();
        this.flag = flag;
        this.resource = resource;
        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.updateResource(userId, resource, flag);
    }
}
