/*
 * Loads one approval's detail from BimRepository for the id and type stored by setParams; the two
 * fields are read only when buildObservable runs, so setParams must come first and later calls
 * affect only Observables built afterwards.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class ApproveDetailUseCase extends UseCase {
    private String approveId;
    private String approveType;

    @Inject
    BimRepository repository;


    @Inject
    public ApproveDetailUseCase() {

    }

    public void setParams(String approveId, String approveType) {
        this.approveId = approveId;
        this.approveType = approveType;
    }

    @Override
    protected Observable<ApproveDetailWrapperDTO> buildObservable() {
        return repository.getApproveDetail(approveId, approveType);
    }
}
