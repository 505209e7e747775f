/*
 * Wraps the mapping from a stored project detail to its transfer form as an RxJava Func1, kept as
 * one shared instance built when the class loads, so it can be passed to map.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;

import rx.functions.Func1;

final class DetailMapper<T, R> implements Func1<T, R> {
    public static final DetailMapper INSTANCE;

    @Override
    public R call(T value) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // ProjectDetailPO.
        return (R) this.toDto((ProjectDetailPO) value);
    }

    public final ProjectDetailDTO toDto(ProjectDetailPO po) {
        return BimEntityMapper.toProjectDetailDTO(po);
    }

    static {
        DetailMapper mapper = new DetailMapper();
        INSTANCE = mapper;
    }
}
