/*
 * Moves a user view cache written on the Unity side into the download cache folder named after the
 * cache entry's primary key. It then records that folder as the entry's location and saves the
 * entry through the repository. The move happens eagerly inside buildObservable, not on
 * subscription. Every failure path, including an unset entry, yields a single false.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.io.File;

import rx.Observable;

public final class CacheUnityUserViewUseCase extends UseCase {
    public DataRepository repository;

    private UserAutoViewCachePathPO cachePath;

    private String unityPath;

    /**
     * File.list returns null for a path that is not a directory or cannot be read, so a plain file
     * fails this check.
     */
    private final boolean isDirectoryReady(File file) {
        return file != null && file.exists() && file.list() != null;
    }

    public final CacheUnityUserViewUseCase configure(UserAutoViewCachePathPO cachePath, String unitPath) {
        this.cachePath = cachePath;
        this.unityPath = unitPath;
        return this;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        UserAutoViewCachePathPO userAutoViewCachePathPO = this.cachePath;
        if (userAutoViewCachePathPO != null) {
            File nativeDir = DownloadTaskUtils.getDownloadFile("cache", userAutoViewCachePathPO.getPrimaryKey(), "all-user");
            File createdDir = new File(this.unityPath);
            if (isDirectoryReady(createdDir)) {
                // If the move throws, the location is left unchanged and nothing is saved.
                try {
                    DownloadTaskUtils.moveFiles(createdDir, nativeDir);
                    String path = nativeDir.getPath();
                    // The location is set before the save so that the stored entry points at the
                    // moved files.
                    userAutoViewCachePathPO.setLocation(path);
                } catch (Exception e) {
                    return Observable.just(false);
                }
                DataRepository dataRepository = this.repository;
                Observable<Boolean> saved = dataRepository.saveUserAutoViewCachePath(userAutoViewCachePathPO);
                // A missing observable from the repository falls back to false
                if (saved != null) {
                    return saved;
                }
            }
            return Observable.just(false);
        }
        Observable<Boolean> result = Observable.just(false);
        return result;

    }
}
