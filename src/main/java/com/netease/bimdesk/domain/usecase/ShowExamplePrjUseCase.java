/*
 * Updates whether example projects are shown by passing the flag to the DataRepository's
 * updateShowExamplePrj and returning its status observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

public final class ShowExamplePrjUseCase extends UseCase {
    public DataRepository repository;

    /**
     * This defaults to true, so building without calling the setter asks for them to be shown.
     */
    private boolean showExamplePrj = true;

    public final void setShowExamplePrj(boolean showExamplePrj) {
        this.showExamplePrj = showExamplePrj;
    }

    @Override
    protected Observable<PrjHideStatusDTO> buildObservable() {
        Observable<PrjHideStatusDTO> observable = repository.updateShowExamplePrj(showExamplePrj);
        return observable;
    }
}
