/*
 * Asks BimRepository.getLocalPath for a String path keyed by the file id and name given to the
 * chainable setParams, which must be called before the Observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class BimFileUseCase extends UseCase {

    private String fileId;
    private String fileName;

    @Inject
    BimRepository repository;

    @Inject
    public BimFileUseCase() {

    }
    
    public BimFileUseCase setParams(String fileId, String fileName) {
        this.fileId = fileId;
        this.fileName = fileName;

        return this;
    }

    @Override
    protected Observable<String> buildObservable() {
        return repository.getLocalPath(fileId, fileName);
    }
}
