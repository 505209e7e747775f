/*
 * Searches a project's labels and emits view objects rather than DTOs. The paged wrapper is
 * unwrapped to its label list, and Mapper.from then turns that list into BaseVO items. configure
 * returns nothing, so it cannot be chained, and it must run before the observable is built because
 * createObservable reads the fields then.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.Mapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PagedLabelListUseCase extends UseCase {
    BimRepository repository;
    private String filterText;
    private String projectId;
    private int pageIndex;
    private int pageSize;
    private int labelType;
    private Long parentId;
    private int sortOrder;

    public PagedLabelListUseCase() {
    }

    /**
     * parentId is a Long and may be stored as null; the other values are stored without checks.
     */
    public void configure(String projectId, String filterText, int pageIndex, int pageSize, int labelType, Long parentId, int sortOrder) {

        this.filterText = filterText;
        this.projectId = projectId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.labelType = labelType;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
    }

    @Override
    protected Observable<List<BaseVO>> createObservable() {
        return repository.searchLabels(projectId, filterText, pageIndex, pageSize, labelType, parentId, sortOrder)
                .map(new Func1<PagingWrapperDTO<LabelDTO>, List<LabelDTO>>() {
                    @Override
                    public List<LabelDTO> call(PagingWrapperDTO<LabelDTO> wrapperDTO) {
                        return extractList(wrapperDTO);
                    }

                    public List<LabelDTO> extractList(PagingWrapperDTO<LabelDTO> dto) {
                        // A null wrapper becomes a null list. The stream does not stop there, and
                        // the null goes on to the next map step.
                        if (dto == null) {
                            return null;
                        } else {
                            return dto.getList();
                        }
                    }
                })
                .map(new Func1<List<LabelDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<LabelDTO> labelDTOs) {
                        return toViewObjects(labelDTOs);
                    }

                    public List<BaseVO> toViewObjects(List<LabelDTO> list) {
                        // Passes the fixed value 108 and the list, possibly null, directly to
                        // Mapper.from.
                        return Mapper.from(108, list);
                    }
                });
    }

}
