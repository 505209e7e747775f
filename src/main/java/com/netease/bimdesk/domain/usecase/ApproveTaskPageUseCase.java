/*
 * Requests one page of approval tasks from the injected BimRepository. It uses the keyword, since
 * value, page size, stage and status held from the last setQuery call.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ApproveTaskPageUseCase extends UseCase {

    BimRepository repository;
    private String keyword;
    private Long since;
    /**
     * Starts at 20, but setQuery overwrites it with whatever is passed, null included.
     */
    private Integer pageSize = 20;
    private Integer status;
    private Integer stage;

    public void setQuery(String keyword, Long since, Integer pageSize, Integer stage, Integer status) {
        this.keyword = keyword;
        this.since = since;
        this.pageSize = pageSize;
        this.status = status;
        this.stage = stage;
    }

    @Override
    protected Observable<PagingWrapperDTO<ApproveTaskDTO>> buildObservable() {
        // Stage goes before status here, matching the parameter order of setQuery.
        return repository.listApproveTasks(keyword, since, pageSize, stage, status);
    }
}
