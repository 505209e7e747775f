/*
 * Reads the upload records stored under one key and turns each into a ResourcesDTO; it can also
 * save a new upload record built from a ResourcesDTO. setResourceKey chains and must be called
 * before the stream is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UploadResPO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ResourceListUseCase2 extends UseCase{

    @Inject
    BimRepository repository;

    private String resourceKey;


    public ResourceListUseCase2 setResourceKey(String key){
        this.resourceKey = key;
        return this;
    }



    @Override
    protected Observable<List<ResourcesDTO>> buildObservable() {
        return repository.listUploadResByKey(resourceKey).map(new Func1<List<UploadResPO>, List<ResourcesDTO>>() {
            @Override
            public List<ResourcesDTO> call(List<UploadResPO> uploadResPOs) {
                // A null or empty list maps to null, not to an empty list.
                if (CollectionUtils.isEmpty(uploadResPOs)) {
                    return null;
                }
                List<ResourcesDTO> list = new ArrayList<ResourcesDTO>();
                for (UploadResPO po: uploadResPOs) {
                    // One DTO per record, in the order the repository returns them.
                    list.add(BimEntityMapper.toResourcesDTOFromUpload(po));
                }
                return list;
            }
        });
    }


    public void uploadResource(ResourcesDTO resourcesDTO, String projectId){
        // subscribeOn runs the save on the io scheduler and the call returns at once; the outcome
        // goes only to ErrorSubscriber.
        repository.saveUploadRes(BimEntityMapper.toUploadResPO(resourcesDTO)).subscribeOn(Schedulers.io()).subscribe(new ErrorSubscriber());
    }
}
