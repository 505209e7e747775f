/*
 * Runs a project resource search only when a stored access token exists: a null or blank token
 * makes the chain complete without items and without any repository call. Otherwise the project's
 * flagged users are listed, and each emitted result triggers the resource query. Call setParams
 * first, because the later steps read projectId, keyword and sortType from the fields when they
 * run.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;

public class AccessTokenResourcesUseCase extends UseCase {
    BimRepository repository;

    private String projectId;
    private String keyword;
    private Integer sortType;
    public UseCase setParams(String projectId, String keyword, Integer sortType) {
        this.projectId = projectId;
        this.keyword = keyword;
        this.sortType = sortType;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        // The token is read from preferences when the observable is built, not at subscription, so
        // a token stored afterwards is not seen here.
        return Observable.just(PrefsCache.getString("access-token"))
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return isTokenPresent((String) o);
                    }

                    public Boolean isTokenPresent(String token) {
                        return StringUtils.isNotBlank(token);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return loadFlaggedUsers((String) o);
                    }

                    public Observable<?> loadFlaggedUsers(String token) {
                        // The token only gates this step and is not passed on.
                        return repository.listUsersByFlag(projectId, true);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return findAccessResources(o);
                    }

                    public Observable<ResourcesDTO> findAccessResources(Object o) {
                        // Runs once per item the user listing emits: two items give two queries,
                        // and none gives none.
                        return repository.findResource(projectId, keyword, null, null, sortType, 1, true);
                    }
                });
    }
}
