/*
 * Requests one page of approval text from the injected BimRepository. It uses the approval type,
 * project id, page number, page size and tab name stored by the last setQuery call.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ApproveTextUseCase extends UseCase {

    BimRepository repository;

    private String approveType;
    private String prjId;
    private Integer pageNo;
    private Integer pageSize;
    private String tabName;

    public void setQuery(String approveType, String prjId, Integer pageNo, Integer pageSize, String tabName) {
        this.approveType = approveType;
        this.prjId = prjId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tabName = tabName;
    }

    /**
     * The result comes through as a String, with no parsing in this class.
     */
    @Override
    protected Observable<String> buildObservable() {
        return repository.fetchTextPaged(approveType, prjId, pageNo, pageSize, tabName);
    }
}
