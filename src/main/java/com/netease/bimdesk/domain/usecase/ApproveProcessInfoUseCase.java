/*
 * Keeps a process id and task id, set together by a setter that returns the instance for chaining.
 * When the base class builds the observable, it passes both to the injected DataRepository to get
 * approval process details.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

/**
 * 获取审批流程信息
 */
public final class ApproveProcessInfoUseCase extends UseCase {
    public DataRepository mKRepository;

    private String processId;
    private String taskId;

    public final ApproveProcessInfoUseCase setIds(String processId, String taskId) {
        this.processId = processId;
        this.taskId = taskId;
        return this;
    }

    @Override
    protected Observable<ApproveProcessInfoDTO> buildObservable() {
        return mKRepository.getApproveProcessInfo(this.processId, this.taskId);
    }
}
