/*
 * Use case that emits the resource for a project, resource and version id by asking the repository
 * for it. withParams must supply the ids before the observable is created; the ids are held in
 * fields, so each call replaces the previous ones.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ResourceDownloadTask extends UseCase {
    BimRepository repository;
    private String projId;
    private String resId;
    private String versionId;

    public ResourceDownloadTask(BimRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns this so the call can be chained into execution.
     */
    public ResourceDownloadTask withParams(String projId, String resId, String versionId) {
        this.projId = projId;
        this.resId = resId;
        this.versionId = versionId;
        return this;
    }

    @Override
    protected Observable createObservable() {
        // Fixed arguments: false for the first flag and null for the second; ids not set through
        // withParams are passed as null.
        return repository.getResourceByPath(projId, resId, versionId, Boolean.valueOf(false), (Boolean) null);
    }
}
