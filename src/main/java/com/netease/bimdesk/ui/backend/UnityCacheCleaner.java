/*
 * A cleanup job that deletes cached auto-view folders not accessed for more than seven days,
 * removing both the folder on disk and its path record. It takes the repository from the
 * application component and skips the run if any link in that chain is null. The list of cached
 * paths is handled in the subscriber's onNext. Because execute subscribes without blocking,
 * whether that work runs on the calling thread depends on the observable.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class UnityCacheCleaner implements Cleaner.Job {
    private final String tag = "Cleaner/UnityCache";
    /**
     * The age limit, set to seven days in the constructor.
     */
    private final long maxAgeMillis;
    /**
     * Set by execute and read again inside onNext.
     */
    private DataRepository cacheRepository;

    @Override
    public String getLabel() {
        return this.tag;
    }

    @Override
    public void execute() {
        BimApplication application = BimApplication.getInstance();
        if (application != null) {
            AppComponent component = application.getAppComponent();
            if (component != null) {
                DataRepository repository = component.dataRepository();
                if (repository != null) {
                    this.cacheRepository = repository;
                    DataRepository current = this.cacheRepository;
                    if (current != null) {
                        // Errors are left to ErrorSubscriber; only onNext is overridden here.
                        current.getUserAutoViewCachePaths().subscribe((rx.Subscriber) (new ErrorSubscriber<List<? extends UserAutoViewCachePathPO>>() {
                            @Override
                            public void onNext(List<? extends UserAutoViewCachePathPO> paths) {
                                if (paths != null) {
                                    // entries not accessed within maxAgeMillis
                                    Collection<UserAutoViewCachePathPO> outdated = new ArrayList<>();
                                    for (UserAutoViewCachePathPO item : paths) {
                                        // Age is the current time minus lastAccessTime, in
                                        // milliseconds. For example, an item last accessed eight
                                        // days ago exceeds seven days and is removed, while one
                                        // from six days ago stays.
                                        if (System.currentTimeMillis() - item.getLastAccessTime() > maxAgeMillis) {
                                            outdated.add(item);
                                        }
                                    }

                                    for (UserAutoViewCachePathPO path : outdated) {
                                        DebugLog.verboseWithTag(tag, "Out date item " + path.getLocation());
                                        // The folder on disk is deleted before its record is
                                        // removed by primary key.
                                        FileUtil.deleteRecursively(path.getLocation());
                                        DataRepository pathRepository = cacheRepository;
                                        if (pathRepository != null) {
                                            pathRepository.deleteUserAutoViewCachePath(path.getPrimaryKey());
                                        }
                                    }

                                }
                            }
                        }));
                    }
                }
            }
        }

    }

    public UnityCacheCleaner() {
        this.maxAgeMillis = TimeUnit.DAYS.toMillis(7L);
    }
}
