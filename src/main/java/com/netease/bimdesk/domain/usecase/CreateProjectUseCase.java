/*
 * Stores a name, code, description, type and an extra string. When built, it sends them to the
 * repository's updateDownloadState and returns its Boolean observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class CreateProjectUseCase extends UseCase {

    BimRepository repository;

    private int projectType;
    private String projectName;
    private String projectCode;
    private String projectDesc;
    private String extra;

    public void setArguments(String projectName, String projectCode, String projectDesc, Integer projectType, String extra) {

        this.extra = extra;
        // The Integer is unboxed into an int field, so a null type throws NullPointerException
        // here, after extra has already been assigned.
        this.projectType = projectType;
        this.projectDesc = projectDesc;
        this.projectCode = projectCode;
        this.projectName = projectName;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.updateDownloadState(projectName,projectCode,projectDesc, projectType,extra);
    }

}
