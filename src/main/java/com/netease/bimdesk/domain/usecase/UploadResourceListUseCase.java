/*
 * Fetches every resource from the repository and saves each emitted list as upload records before
 * handing the same list on to subscribers. The repository is injected into mRepository, and both
 * getRepository and buildObservable throw if it is still null.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class UploadResourceListUseCase extends UseCase {
    public BimRepository mRepository;

    public final BimRepository getRepository() {
        BimRepository repository = this.mRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRepository");
        }

        return repository;
    }

    @Override
    protected Observable<List<ResourcesDTO>> buildObservable() {
        BimRepository repository = this.mRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRepository");
        }

        Observable resources = repository != null ? repository.listAllResources() : null;
        // The save runs inside map, so nothing is saved until the observable is subscribed. An
        // exception thrown while saving turns into an error on the stream.
        Observable observable = resources.map(new Func1() {
            @Override
            public Object call(Object remoteList) {
                return this.saveUploadResources((List) remoteList);
            }

            public final List saveUploadResources(List remoteList) {
                // The list is converted with toUploadResPOList and saved, then returned unchanged,
                // so subscribers see the server data.
                UploadResourceListUseCase.this.getRepository().saveUploadResList(BimEntityMapper.toUploadResPOList(remoteList));
                return remoteList;
            }
        });
        // Throws if map produced null, so callers always receive a non-null observable.
        Intrinsics.checkExpressionValueIsNotNull(observable, "mRepository?.uploadResFr…     remoteList\n        }");
        return observable;
    }
}
