/*
 * Loads the organization list from a DataRepository, optionally forcing a refresh. The flag from
 * setForceRefresh is read each time the observable is built, so it must be set first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * 组织列表UseCase
 */
public final class OrganizationListUseCase extends UseCase {

    /** 是否强制更新 */
    private boolean forceRefresh;
    public DataRepository repository;

    /**
     * 设置是否强制更新
     */
    public final void setForceRefresh(boolean refresh) {
        forceRefresh = refresh;
    }

    @Override
    protected Observable<List<OrganizationDTO>> createObservable() {
        DataRepository repository = this.repository;
        // With no repository injected, this throws the Kotlin UninitializedPropertyAccessException
        // instead of failing on the call below.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        return repository.getOrganizations(forceRefresh);
    }

}
