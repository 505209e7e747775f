/*
 * Calls quitProject on the injected data repository with the project id set through setPrjId,
 * giving an observable of a boolean result object.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class PrjStatusUseCase extends UseCase {

    public DataRepository mKRepository;

    private String prjId;

    public final void setPrjId(String prjid)  {
        // A null id is rejected here, so prjId stays null only if setPrjId was never called.
        Intrinsics.checkParameterIsNotNull(prjid, "prjId");
        this.prjId = prjid;
    }

    @Override
    protected Observable<BooleanResultDTO> buildObservable() {
        DataRepository dataRepository  = this.mKRepository;
        // Both the repository and the project id must be set before the observable is built;
        // either one missing throws an uninitialized-property exception instead of passing null to
        // the repository.
        if(dataRepository ==null){
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        String pid = this.prjId;
        if(pid==null){
            Intrinsics.throwUninitializedPropertyAccessException("mPriId");
        }

        return dataRepository.quitProject(pid);
    }
}
