/*
 * Asks the injected repository to save an uploaded resource remotely for the project and resource
 * ids set with withParams, emitting a boolean result.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class UploadResSaveUseCase extends UseCase {
    public BimRepository repository;

    private String prjId;
    private String resId;

    public final UploadResSaveUseCase withParams(String prjId, String resId) {
        this.prjId = prjId;
        this.resId = resId;

        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        BimRepository bimRepository = this.repository;
        // A missing repository throws an uninitialized-property exception before any call is made.
        if (bimRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRepository");
        }
        Observable<Boolean> observable = null;
        if (bimRepository != null) {
            // The ids are passed unchecked, so they reach the repository as null if withParams was
            // not called.
            observable = bimRepository.saveUploadResToRemote(this.prjId, this.resId);
        }
        // A null observable from the repository is rejected here with an exception instead of
        // being returned.
        Intrinsics.checkExpressionValueIsNotNull(observable, "mRepository?.saveUploadResToRemote(prjId, resId)");
        return observable;
    }
}
