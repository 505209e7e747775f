/*
 * Emits the list of post titles straight from the repository, with no parameters and no
 * transformation, once the members injector has set the repository field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class PostTitleListUseCase extends UseCase {

    BimRepository repository;

    public PostTitleListUseCase() {
        super();
    }

    @Override
    protected Observable<List<PostTitleDTO>> buildObservable() {
        return repository.listPostTitles();
    }
}
