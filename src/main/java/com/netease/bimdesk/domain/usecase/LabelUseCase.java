/*
 * Fetches one label for a project through the repository and wraps it in a BaseVO built with the
 * constant 110. setQueryParams must run before the observable is built. A null LabelDTO is passed
 * on as null instead of being wrapped.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class LabelUseCase extends UseCase {

    @Inject
    BimRepository repository;

    /**
     * labelType is unboxed into an int, so a null throws NullPointerException. labelValue is
     * stored as labelKey and passed to getLabel as the fourth argument.
     */
    public void setQueryParams(String prjId, String labelName, Integer labelType, String labelValue) {
        this.prjId = prjId;
        this.labelName = labelName;
        this.labelType = labelType;
        this.labelKey = labelValue;
    }

    @Override
    protected Observable createObservable() {
        return repository
                .getLabel(prjId, labelName, labelType, labelKey)
                .map(new Func1<LabelDTO, BaseVO>() {
                    @Override
                    public BaseVO call(LabelDTO labelDTO) {
                        if (labelDTO == null) return null;
                        BaseVO baseVO = new BaseVO(110, labelDTO);
                        return baseVO;
                    }
                });
    }

    private String prjId;
    private String labelName;
    private int labelType;
    private String labelKey;
}
