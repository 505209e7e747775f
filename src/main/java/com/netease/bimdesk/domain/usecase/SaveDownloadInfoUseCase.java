/*
 * Saves a download record through the BimRepository, or emits a single false when no record has
 * been set.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public final class SaveDownloadInfoUseCase extends UseCase {

    public BimRepository repository;

    private DownloadResInfoPO downloadResInfo;

    public final void setDownloadResInfo(DownloadResInfoPO downloadResInfoPO) {
        this.downloadResInfo = downloadResInfoPO;
    }
    @Override
    protected Observable<Boolean> buildObservable() {
        Observable result;
        // A record left null is answered with false without touching the repository.
        if (downloadResInfo == null) {
            result = Observable.just(Boolean.valueOf(false));
        } else {
            // With no injected repository, this returns null instead of an observable.
            result = repository != null ? repository.saveDownloadResInfoPo(downloadResInfo) : null;
        }
        return result;
    }
}
