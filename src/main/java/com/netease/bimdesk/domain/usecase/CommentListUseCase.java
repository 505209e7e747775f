/*
 * Loads one page of comments for a target through the repository and turns it into a list of view
 * objects. setQueryParams must run before the observable is built, because createObservable reads
 * the fields it sets. Without that call, targetId is null and both int fields are 0. The page
 * wrapper is reduced to its list, and that list is handed to Mapper.from.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.Mapper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class CommentListUseCase extends UseCase {

    @Inject
    BimRepository repository;

    /**
     * pageSize and offset are unboxed into int fields, so a null for either throws
     * NullPointerException. offset is stored as pageNo.
     */
    public void setQueryParams(String targetId, Long timestamp, Integer pageSize, Integer offset) {
        this.targetId = targetId;
        this.timestamp = timestamp;
        this.pageSize = pageSize;
        this.pageNo = offset;
    }

    @Override
    protected Observable createObservable() {
        return repository
                .listComments(targetId, timestamp, pageSize, pageNo)
                .map(new Func1<PagingWrapperDTO<CommentDTO>, List<CommentDTO>>() {
                    @Override
                    public List<CommentDTO> call(PagingWrapperDTO<CommentDTO> pw) {
                        // A null page wrapper gives a null list instead of an error.
                        if (pw == null) return null;
                        return pw.getList();
                    }
                })
                .map(new Func1<List<CommentDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<CommentDTO> dtos) {
                        return Mapper.from(111, dtos);
                    }
                });
    }

    private String targetId;
    private Long timestamp;
    private int pageSize;
    private int pageNo;
}
