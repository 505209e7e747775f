/*
 * Stores an enterprise id through a chainable setter. When the observable is built, it passes the
 * id to the injected DataRepository to fetch that enterprise's details.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

/**
 * 获取企业详情
 */
public final class EnterpriseInfoUseCase extends UseCase {
    public DataRepository mKRepository;

    private String enterpriseId;

    public final EnterpriseInfoUseCase setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
        return this;
    }

    @Override
    protected Observable<EnterpriseInfoDTO> buildObservable() {
        return mKRepository.getEnterpriseInfo(this.enterpriseId);
    }
}
