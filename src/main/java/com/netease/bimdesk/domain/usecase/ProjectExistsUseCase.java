/*
 * Emits whether the repository's isFavorite check holds for the keyword. The repository comes
 * through the constructor rather than an injector, and setKeyword, which returns this, must run
 * before building.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ProjectExistsUseCase extends UseCase {

    BimRepository repository;
    private String keyword;

    public ProjectExistsUseCase(BimRepository repository) {
        this.repository = repository;
    }

    public ProjectExistsUseCase setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.isFavorite(keyword);
    }
}
