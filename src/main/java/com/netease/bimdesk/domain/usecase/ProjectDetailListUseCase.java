/*
 * Lists the projects in a given state by calling listProjectsByType with the state that configure
 * stored, so configure must run first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class ProjectDetailListUseCase extends UseCase {
    BimRepository repository;
    private int projectState;
    private String keyword;

    public ProjectDetailListUseCase() {
    }

    /**
     * projectState is a primitive int, so a use case that is never configured queries state 0.
     */
    public void configure(int projectState, String keyword) {

        this.projectState = projectState;
        this.keyword = keyword;
    }

    @Override
    protected Observable<List<ProjectDetailDTO>> createObservable() {
        return repository.listProjectsByType(projectState);
    }

}
