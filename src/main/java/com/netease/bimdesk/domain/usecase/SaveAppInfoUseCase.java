/*
 * Saves app information through the injected data repository, using the persistence object passed
 * to setAppInfo, and emits a boolean result.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class SaveAppInfoUseCase extends UseCase {

    public DataRepository mKRepository;

    private AppInfoPO appInfo;

    public final void setAppInfo(AppInfoPO po)  {
        // A null object is rejected here, so appInfo stays null only if setAppInfo was never
        // called.
        Intrinsics.checkParameterIsNotNull(po, "po");
        this.appInfo = po;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        DataRepository dataRepository  = this.mKRepository;
        // Both the repository and the app info must be set before the observable is built; either
        // one missing throws an uninitialized-property exception.
        if(dataRepository ==null){
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        AppInfoPO appinfo = this.appInfo;
        if(appinfo==null){
            Intrinsics.throwUninitializedPropertyAccessException("mAppInfoPO");
        }
        return dataRepository.saveAppInfo(appinfo);
    }
}
