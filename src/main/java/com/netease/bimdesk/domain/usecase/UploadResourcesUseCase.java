/*
 * Calls repository.buildUrl for one resource and, for each string it emits, removes the local
 * entry and records a move event. The resource id and optional file path are serialized with
 * GsonUtil while the stream is built; the cleanup runs only when a value arrives.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.GsonUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Action1;

/**
 * 上传BIM文件到服务器
 */
public class UploadResourcesUseCase extends UseCase {
    BimRepository repository;

    private String projectId;
    private String resourceId;
    private String parentId;
    private ResourcesDTO resources;
    private String filePath;

    /**
     * Used only by the removeEntry call after a value arrives.
     */
    private String projectName;

    public UploadResourcesUseCase setParams(String projectId, String resourceId, String parentId, ResourcesDTO resources, String filePath, String projectName) {
        this.projectId = projectId;
        this.resourceId = resourceId;
        this.resources = resources;
        this.filePath = filePath;
        this.parentId = parentId;

        this.projectName = projectName;
        return this;
    }

    @Override
    protected Observable<String> buildObservable() {
        String arrayResourceId = GsonUtil.toJson(new String[]{this.resourceId});
        // resources must be non-null, since getResId is called while the stream is built, not when
        // it runs.
        String resId = this.resources.getResId();
        // A path that StringUtils.isEmpty accepts is sent as null instead of a one-element array.
        String arrayFilePath = StringUtils.isEmpty(this.filePath) ? null : GsonUtil.toJson(new String[]{this.filePath});
        Observable<String> ret = repository.buildUrl(this.projectId, this.parentId,
                arrayResourceId, resId, arrayFilePath).doOnNext(new Action1<String>() {
            @Override
            public void call(String success) {
                //上传成功，则删除数据库文件条目
                repository.removeEntry(projectId, resourceId, projectName);
                //生成消息事件保存到数据库
                StoreEventPO event = DataMapper.moveResItemEvent(resourceId);
                // Subscribed here so the save runs on its own; its result is not part of the
                // returned stream.
                repository.saveStoreEvent(event).subscribe();
            }
        });
        return ret;
    }
}
