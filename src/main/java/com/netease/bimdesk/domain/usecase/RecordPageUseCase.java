/*
 * Requests one page of file records for a project, filtered by keyword and type and starting from
 * since. The stream is returned raw, without a declared element type.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class RecordPageUseCase extends UseCase {

    BimRepository repository;
    private String projectId;
    private String keyword;
    private String type;
    private Long since;
    /**
     * The default of 30 only holds until setParams runs, because setParams always overwrites it.
     */
    private int pageSize = 30;

    public void setParams(String projectId, String keyword, String type, Long since, int pageSize) {
        this.projectId = projectId;
        this.keyword = keyword;
        this.type = type;
        this.since = since;
        this.pageSize = pageSize;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getFileRecord(projectId, keyword, type, since, pageSize);
    }
}
