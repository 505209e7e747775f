/*
 * Builds an observable for the cached auto-view path of one key, read from DataRepository. Callers
 * set the key with setPrimaryKey before the stream is built, and
 * AutoViewCachePathUseCaseMembersInjector fills mKRepository.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class AutoViewCachePathUseCase extends UseCase {

    private String primaryKey;

    public DataRepository mKRepository;

    /**
     * Throws on a null key, and returns this so the call can be chained straight into building the
     * stream.
     */
    public final AutoViewCachePathUseCase setPrimaryKey(String primaryKey) {
        Intrinsics.checkParameterIsNotNull(primaryKey, "primaryKey");
        this.primaryKey = primaryKey;
        return this;
    }


    @Override
    protected Observable<UserAutoViewCachePathPO> buildObservable() {
        String key = primaryKey;
        // If no key was set, or the repository hands back null, the result is Observable.empty(),
        // which completes with no items.
        if (key != null) {
            // Reaching this before injection throws UninitializedPropertyAccessException instead
            // of a plain NullPointerException.
            if (mKRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
            }
            Observable<UserAutoViewCachePathPO> observable = mKRepository.getUserAutoViewCachePath(key);
            if (observable != null) {
                return observable;
            }
        }
        Observable empty = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        return empty;
    }


}
