/*
 * Emits a project's detail in two stages. First comes whatever the local cache holds for the
 * project and user, converted to the transfer form. Then comes a copy fetched by project id, which
 * is written back to the cache under the same user as it arrives. setIds must be called before the
 * observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ProjectDetailUseCase2 extends UseCase {

    BimRepository repository;
    private String prjId;
    private String userId;

    /**
     * Sets both ids but, unlike setIds in ProjectDetailByIdUseCase, neither checks them nor
     * returns this.
     */
    public void setIds(String prjId, String userId) {
        this.prjId = prjId;
        this.userId = userId;
    }

    @Override
    protected Observable<ProjectDetailDTO> buildObservable() {
        Observable<ProjectDetailDTO> cache = repository.getCachedProject(prjId, userId).map(new Func1<ProjectDetailPO, ProjectDetailDTO>() {
            @Override
            public ProjectDetailDTO call(ProjectDetailPO projectDetailPO) {
                return BimEntityMapper.toProjectDetailDTO(projectDetailPO);
            }
        });

        // the fetched project is written back to the local store
        Observable<ProjectDetailDTO> remote = repository.getProjectById(prjId).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ProjectDetailDTO>() {
                    @Override
                    public void call(ProjectDetailDTO project) {
                        // The save runs on the Android main thread because it follows observeOn. A
                        // null remote item still goes downstream but is not saved.
                        if (project != null) {
                            repository.saveProject(BimEntityMapper.toProjectDetailPO(project), userId);
                        }
                    }
                });
        // concat subscribes to the remote stream only after the cache stream completes. Cached
        // data therefore arrives first, and if the cache stream errors or never completes, the
        // remote fetch never runs.
        return Observable.concat(cache, remote);
    }
}
