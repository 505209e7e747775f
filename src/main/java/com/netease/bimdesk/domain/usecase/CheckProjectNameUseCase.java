/*
 * Holds a project id, name and code and, when built, hands all three to the repository's
 * deleteResource call, returning its Boolean observable. The repository field is filled in by the
 * matching members injector.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class CheckProjectNameUseCase extends UseCase {

    BimRepository repository;

    private String projectId;
    private String projectName;
    private String projectCode;

    public void setArguments(String projectId, String projectName, String projectCode) {
        // A null or empty argument makes the call a no-op, so buildObservable then forwards the
        // earlier values, or nulls on a fresh instance.
        if (StringUtils.isEmpty(projectId) || StringUtils.isEmpty(projectName) || StringUtils.isEmpty(projectCode)) {
            return;
        }
        this.projectName = projectName;
        this.projectId = projectId;
        this.projectCode = projectCode;
    }

    @Override
    protected Observable<Boolean> buildObservable() {

        return repository.deleteResource(projectId, projectName, projectCode);
    }

}
