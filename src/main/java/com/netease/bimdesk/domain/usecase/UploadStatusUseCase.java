/*
 * Builds one upload status summary for a project. On subscription it calls clearAll, lists the
 * project's upload tasks from the last day, and summarizes them by stage. It then lowers a -3
 * result to -2 depending on network state.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.bo.UploadStatusBO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func0;

public class UploadStatusUseCase extends UseCase {

    BimRepository repository;

    private String prjId;

    public UploadStatusUseCase setPrjId(String prjId) {
        this.prjId = prjId;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        // defer postpones all work until subscription, so the one-day window and network state are
        // read fresh for each subscriber.
        return Observable.defer(new Func0<Observable<UploadStatusBO>>() {
            @Override
            public Observable<UploadStatusBO> call() {
                // One day back, for example now minus 86,400,000 ms.
                final long since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
                final boolean wifi = NetworkUtils.isWifi();
                // Both repository calls block the subscribing thread for their first value.
                // clearAll returns before the task list is read.
                Boolean cleared = repository.clearAll().toBlocking().first();
                final List<UploadWrapperPO> uploadList = repository.listUploadTasks(since, prjId).toBlocking().first();
                UploadStatusBO status = summarize(uploadList);
                // A -3 summary becomes -2 when not on wifi and clearAll returned false.
                if (!wifi && !cleared && status.getStatus() == -3) {
                    status.setStatus(-2);
                }
                // With no network connection at all, -3 becomes -2 whatever the wifi or clear
                // result.
                if (!NetworkUtils.isNetworkConnected() && status.getStatus() == -3) {
                    status.setStatus(-2);
                }
                return Observable.just(status);
            }
        });
    }

    /**
     * Counts stage 3 and stage 4 tasks, with stage 3 taking priority. Two stage-3 tasks and one
     * stage-4 task give -3 with count 2, and one stage-4 task alone gives -4 with count 1. An
     * empty list gives -1 with no count set.
     */
    private UploadStatusBO summarize(List<UploadWrapperPO> uploadList) {
        UploadStatusBO status = new UploadStatusBO();
        int uploadingCount = 0;
        int failedCount = 0;
        for (UploadWrapperPO po : uploadList) {
            if (3 == po.getStage()) {
                uploadingCount++;
            }
            if (4 == po.getStage()) {
                failedCount++;
            }
        }
        if (uploadingCount != 0) {
            status.setStatus(-3);
            status.setCount(uploadingCount);
        } else if (failedCount != 0) {
            status.setStatus(-4);
            status.setCount(failedCount);
        } else {
            status.setStatus(-1);
        }
        return status;
    }
}
