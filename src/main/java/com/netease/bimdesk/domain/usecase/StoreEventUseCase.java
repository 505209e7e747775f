/*
 * Reads stored events for an event id from the injected BimRepository and emits them one at a
 * time. When syncOnLoad is set, it starts deleting each event as the event is emitted.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class StoreEventUseCase extends UseCase {

    BimRepository repository;

    private String eventId;
    private boolean syncOnLoad;

    public UseCase setParams(String eventId, final boolean syncOnLoad) {
        this.eventId = eventId;
        this.syncOnLoad = syncOnLoad;
        return this;
    }

    @Override
    protected Observable<StoreEventPO> buildObservable() {
        return repository.listStoreEvents(eventId)
                .flatMapIterable(list -> {
                    return list;
                })
                .doOnNext(po -> {
                    if (syncOnLoad) {
                        // The deletion is subscribed to without waiting for or observing its
                        // result, and the event still goes downstream.
                        repository.deleteStoreEvent(po)
                                .subscribe();
                    }
                });
    }
}
