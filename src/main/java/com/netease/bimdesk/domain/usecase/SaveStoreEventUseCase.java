/*
 * Saves a store event set with withStoreEvent through the injected repository, and emits the saved
 * event.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class SaveStoreEventUseCase extends UseCase {
    BimRepository repository;

    private StoreEventPO storeEvent;

    /**
     * Returns the base type, so callers chain straight into execution.
     */
    public UseCase withStoreEvent(StoreEventPO storeEvent) {
        this.storeEvent = storeEvent;

        return this;
    }

    @Override
    protected Observable<StoreEventPO> buildObservable() {
        return repository.saveStoreEvent(storeEvent);
    }
}
