/*
 * Searches a project's labels by filter text, paging, label type, parent and sort order. The paged
 * wrapper that the repository emits is turned into a plain list by DataMapper.pagingWrapperToList.
 * configure returns this, so setup can be chained before the observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class LabelListUseCase extends UseCase {
    BimRepository repository;
    private String filterText;
    private String projectId;
    private int pageIndex;
    private int pageSize;
    private int labelType;
    private Long parentId;
    private int sortOrder;

    public LabelListUseCase() {
    }

    /**
     * The seven values are stored as given, without checks. parentId is a Long, so null is kept
     * and passed to searchLabels unchanged.
     */
    public LabelListUseCase configure(String projectId, String filterText, int pageIndex, int pageSize, int labelType, Long parentId, int sortOrder) {

        this.filterText = filterText;
        this.projectId = projectId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.labelType = labelType;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        return this;
    }

    @Override
    protected Observable<List<LabelDTO>> createObservable() {
        return repository.searchLabels(projectId, filterText, pageIndex, pageSize, labelType, parentId, sortOrder)
                .map(DataMapper.pagingWrapperToList());

    }

}
