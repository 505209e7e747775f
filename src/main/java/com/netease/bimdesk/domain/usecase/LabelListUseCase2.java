/*
 * Builds a stream of label view objects. It asks the repository for one page of labels matching
 * the stored parameters, unwraps the paging result into a plain list, and converts that list into
 * display items. setParams must run before the observable is built, and the repository must
 * already be injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.Mapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LabelListUseCase2 extends UseCase {

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    BimRepository repository;
    private String keyword;
    private Long ownerId;
    private int page;
    private int size;
    private int type;

    public LabelListUseCase2() {
        super();
    }

    @Override
    protected Observable<List<BaseVO>> buildObservable() {
        return repository.listLabels(keyword, ownerId, page, size, type)
                .map(DataMapper.pagingWrapperToList())
                .map(new Func1<List<LabelDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<LabelDTO> labelDTOs) {
                        // The constant 109 is passed to Mapper.from unchanged, together with the
                        // whole label list.
                        return Mapper.from(109, labelDTOs);
                    }
                });
    }

    /**
     * Overwrites all five query parameters at once and returns this so the call can be chained
     * into execution.
     */
    public LabelListUseCase2 setParams(String keyword, Long ownerId, int page, int size, int type) {
        this.keyword = keyword;
        this.ownerId = ownerId;
        this.page = page;
        this.size = size;
        this.type = type;
        return this;
    }
}
