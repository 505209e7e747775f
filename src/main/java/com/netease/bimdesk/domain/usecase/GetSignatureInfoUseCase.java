/*
 * Requests signature info for a project and resource from a DataRepository, and fails early when
 * the repository or either id has not been set.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class GetSignatureInfoUseCase extends UseCase {

    /**
     * Public so GetSignatureInfoUseCaseMembersInjector can assign it.
     */
    public DataRepository signatureRepository;

    private String projectId;
    private String resourceId;

    public final void setIds(String projectId, String resourceId) {
        // Null ids are rejected here, so setIds never stores a null.
        Intrinsics.checkParameterIsNotNull(projectId, "prjId");
        Intrinsics.checkParameterIsNotNull(resourceId, "prsId");
        this.projectId = projectId;
        this.resourceId = resourceId;
    }

    @Override
    protected Observable<SignatureInfoDTO> buildObservable() {
        DataRepository repository = this.signatureRepository;
        if (repository == null) {
            // Each throwUninitializedPropertyAccessException call throws. Reaching
            // getSignatureInfo therefore means all three values are set, and calling
            // buildObservable before injection or setIds fails here.
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        String projectId = this.projectId;
        if (projectId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPriId");
        }

        String resourceId = this.resourceId;
        if (resourceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPrsId");
        }

        return repository.getSignatureInfo(projectId, resourceId);
    }
}
