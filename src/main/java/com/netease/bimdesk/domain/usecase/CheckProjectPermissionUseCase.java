/*
 * Takes a project id and, when built, passes it to the data repository's deleteProject call,
 * returning an observable of BooleanResultDTO. setProjectId must have been called and the
 * repository injected before building.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class CheckProjectPermissionUseCase extends UseCase {
    public DataRepository memberRepository;
    private String projectId;

    public final void setProjectId(String prjId) {
        // A null id throws at once, before the field changes.
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        projectId = prjId;
    }

    @Override
    protected Observable<BooleanResultDTO> buildObservable() {
        DataRepository dataRepository = memberRepository;
        // Each check throws the Kotlin runtime's UninitializedPropertyAccessException when a value
        // was never set, instead of a later NullPointerException.
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }
        String priId = this.projectId;
        if (priId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPriId");
        }
        return dataRepository.deleteProject(priId);
    }
}
