/*
 * Lists upload tasks since a given point and matching a keyword. It then removes from the emitted
 * list every task whose blindFor check is true for a one-day window. setParams must run before
 * building, and the stream is returned raw.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class UploadListUseCase extends UseCase {

    /**
     * One day in milliseconds, 86,400,000, passed to each task's blindFor check.
     */
    final private static long BLIND_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1L);

    BimRepository repository;
    private long since;
    private String keyword;

    public UploadListUseCase() {
        super();
    }

    /**
     * Overwrites both parameters and returns this for chaining.
     */
    public UploadListUseCase setParams(long since, String keyword) {
        this.since = since;
        this.keyword = keyword;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.listUploadTasks(since, keyword)
                .map(new Func1<List<UploadWrapperPO>, List<UploadWrapperPO>>() {
                    @Override
                    public List<UploadWrapperPO> call(List<UploadWrapperPO> list) {
                        return filterBlind(list);
                    }

                    // drops the uploads that are blind for one day
                    private List<UploadWrapperPO> filterBlind(List<UploadWrapperPO> list) {
                        // Removal goes through the iterator so the list can shrink while it is
                        // walked. Calling remove on the list inside this loop would throw
                        // ConcurrentModificationException.
                        Iterator<UploadWrapperPO> itr = list.iterator();
                        while (itr.hasNext()) {
                            if (itr.next().blindFor(BLIND_PERIOD_MILLIS)) {
                                itr.remove();
                            }
                        }
                        // The same list object is returned after in-place removal, so the
                        // repository's list must allow removal. An empty list passes through
                        // unchanged.
                        return list;
                    }
                });
    }
}
