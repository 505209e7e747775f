/*
 * Asks the repository for a count of matches for a project, filter text and limit. configure must
 * run first, because createObservable reads the fields it sets.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class CountUseCase extends UseCase {
    BimRepository repository;
    private String filterText;
    private int limit;
    private String projectId;

    public CountUseCase() {
    }

    public void configure(String projectId, String filterText, Integer limit) {

        this.filterText = filterText;
        // A null limit throws NullPointerException here when it is unboxed into the int field.
        this.limit = limit;
        this.projectId = projectId;
    }

    @Override
    protected Observable<Integer> createObservable() {
        return repository.getCount(projectId, filterText, limit);
    }

}
