/*
 * Checks an upload's state by passing the stored user id, resource id and version to
 * BimRepository.updateStatus; setParams must run before the stream is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class CheckUploadStateUseCase extends UseCase {

    private String userId;
    private String resourceId;
    private int version;

    @Inject
    BimRepository repository;


    public void setParams(String userId, String resourceId, Integer jobId) {
        this.userId = userId;
        this.resourceId = resourceId;
        // jobId is unboxed into the int version, so a null jobId throws NullPointerException here.
        this.version = jobId;
    }
    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.updateStatus(userId, resourceId, version);
    }
}
