/*
 * Sends the sync setting to the BimRepository's updateSyncSetting; the flag stays false unless
 * setEnabled changes it, and setEnabled returns this for chaining.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class SetFlagUseCase extends UseCase {
    BimRepository repository;

    private boolean enabled = false;

    public SetFlagUseCase setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.updateSyncSetting(enabled);
    }
}
