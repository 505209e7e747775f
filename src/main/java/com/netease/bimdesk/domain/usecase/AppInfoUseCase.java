/*
 * Supplies the app info Observable from DataRepository; the public repository field must be filled
 * by injection before buildObservable runs, since that method reads it directly.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.domain.repository.DataRepository;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import rx.Observable;

public final class AppInfoUseCase extends UseCase {

    public DataRepository repository;

    @Inject
    public AppInfoUseCase() {
    }

    @Override
    protected Observable<AppInfoPO> buildObservable() {
        // The field is read once into a local, and if injection has not happened, Kotlin's
        // UninitializedPropertyAccessException is thrown here instead of a plain
        // NullPointerException on the next line.
        DataRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        return repository.getAppInfo();
    }
}
