/*
 * Emits the project hint from the data repository once its members injector has set the public
 * field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class ProjectHintUseCase extends UseCase {

    public DataRepository repository;

    public ProjectHintUseCase() {
        super();
    }

    @Override
    protected Observable<ProjectHintDTO> buildObservable() {
        DataRepository repo = repository;
        // Building before injection throws an uninitialized-property exception instead of a later
        // NullPointerException.
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }
        return repo.getProjectHint();
    }
}
