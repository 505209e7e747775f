/*
 * Requests file info for a single approval from BimRepository; setApproveId returns this so it can
 * be chained, and the id is read only when buildObservable runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class ApproveFileInfoUseCase extends UseCase {
    private String approveId;

    @Inject
    BimRepository repository;

    @Inject
    public ApproveFileInfoUseCase() {

    }

    public ApproveFileInfoUseCase setApproveId(String approveId) {
        this.approveId = approveId;
        return this;
    }

    @Override
    protected Observable<ApproveFileInfoDTO> buildObservable() {
        // If setApproveId was never called, the null id is passed on to the repository unchanged.
        return repository.getApproveFileInfo(approveId);
    }
}
