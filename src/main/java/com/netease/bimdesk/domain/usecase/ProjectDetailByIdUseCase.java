/*
 * Reads a project's detail from the local cache for one project and user and maps it to the
 * transfer form through the shared DetailMapper. setIds must run first and the repository must be
 * injected. buildObservable checks all three and throws if any is still null, so a misordered call
 * fails when building rather than later inside the stream.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class ProjectDetailByIdUseCase extends UseCase {

    public BimRepository repository;
    private String prjId;
    private String userId;

    public ProjectDetailByIdUseCase() {
        super();
    }

    /**
     * Null ids fail here at once with an exception naming the parameter. Returns this so building
     * can be chained.
     */
    public final ProjectDetailByIdUseCase setIds(String prjId, String userId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.prjId = prjId;
        this.userId = userId;
        return this;
    }

    @Override
    protected Observable<ProjectDetailDTO> buildObservable() {
        // Each field is copied to a local before its null check, so the check and the later use
        // see the same value.
        BimRepository repo = repository;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRepo");
        }

        String currentPrjId = prjId;
        if (currentPrjId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPrjId");
        }

        String currentUserId = userId;
        if (currentUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserId");
        }

        Observable<ProjectDetailDTO> observable;

        // The raw cast adapts the mapped stream to the declared return type. The check after it
        // throws if the result is null.
        observable = (Observable) repo.getCachedProject(currentPrjId, currentUserId).map(DetailMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "mRepo.getProjectDetailIn\u2026MapperOnData.fromPO(it) }");
        return observable;
    }
}
