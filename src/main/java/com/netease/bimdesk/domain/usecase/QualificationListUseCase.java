/*
 * Emits the list of qualifications straight from the repository, with no parameters or mapping,
 * once the repository field has been injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class QualificationListUseCase extends UseCase {

    BimRepository repository;

    public QualificationListUseCase() {
        super();
    }

    @Override
    protected Observable<List<QualificationDTO>> buildObservable() {
        return repository.listQualifications();
    }
}
