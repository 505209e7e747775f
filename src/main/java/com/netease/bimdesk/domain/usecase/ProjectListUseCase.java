/*
 * Loads the project list from two sources at once: cached ProjectDetailPO rows converted to DTOs,
 * and a fresh list fetched by projectId. The fresh list replaces the cache when it arrives.
 * setParams supplies projectId for both reads, and projectName for the cache read and for saving.
 * Because the sources are merged, a subscriber may get both the cached list and the fresh one, or
 * null when the cache is empty.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectListUseCase extends UseCase {

    private int projectId;
    private String projectName;

    @Inject
    BimRepository repository;

    public void setParams(int projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }

    @Override
    protected Observable<List<ProjectDetailDTO>> buildObservable() {
        DebugLog.verbose("load home");
        // merge subscribes to both reads together and emits from each as items arrive; observeOn
        // moves only the fresh branch to the main thread.
        return Observable.merge(repository.listCachedProjects(projectId, projectName).map(new Func1<List<ProjectDetailPO>, List<ProjectDetailDTO>>() {
            @Override
            public List<ProjectDetailDTO> call(List<ProjectDetailPO> projectDetailPOs) {
                // A null or empty cache maps to null, not to an empty list, so subscribers must
                // handle null.
                if (CollectionUtils.isEmpty(projectDetailPOs)) {
                    return null;
                }
                List<ProjectDetailDTO> list = new ArrayList<ProjectDetailDTO>();
                for (ProjectDetailPO po : projectDetailPOs) {
                    list.add(BimEntityMapper.toProjectDetailDTO(po));
                }
                return list;
            }
        }), repository.listProjectsByType(projectId).doOnNext(new Action1<List<ProjectDetailDTO>>() {
            @Override
            public void call(List<ProjectDetailDTO> list) {
                cacheProjects(list);
            }

            /**
             * 将项目信息缓存
             * @param list 需要缓存的项目列表
             */
            private void cacheProjects(List<ProjectDetailDTO> list) {
                // All cached projects are deleted before the new list is saved, so projects
                // missing from the fresh list do not stay in the cache.
                repository.deleteAllOfType(ProjectDetailPO.class);
                saveProjectDetails(list);
            }
        }).observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Saves under the projectName given to setParams, so setParams must be called first.
     */
    public void saveProjectDetails(List<ProjectDetailDTO> projectDetails) {
        // observeOn(Schedulers.io()) moves delivery of the save result to the io scheduler; the
        // result is not returned, and a failure is only logged.
        repository.saveProjectList(projectDetails, projectName).observeOn(Schedulers.io()).subscribe(new ErrorSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.verbose("保存项目信息失败：" + e.getMessage());
            }
        });
    }
}
