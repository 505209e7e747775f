/*
 * Use case that asks the repository to create a label from parameters held in fields. setParams
 * must run before createObservable, which forwards every field in the same order it was set. The
 * repository field is package-private and has no constructor or setter here, so it must be
 * assigned before createObservable runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ResourceOperationTask extends UseCase {
    BimRepository repository;
    String projId;
    String resId;
    String parentId;
    String name;
    String path;
    String jobId;
    String authorId;
    Integer versionId;

    /**
     * Each call overwrites all eight fields; any argument passed as null is forwarded as null.
     */
    public void setParams(String projId, String resId, String parentId, String name, String path, Integer versionId, String jobId, String authorId) {
        this.projId = projId;
        this.parentId = parentId;
        this.resId = resId;
        this.name = name;
        this.path = path;
        this.versionId = versionId;
        this.jobId = jobId;
        this.authorId = authorId;
    }

    @Override
    protected Observable createObservable() {
        return repository.createLabel(projId, resId, parentId, name, path, versionId, jobId, authorId);
    }
}
