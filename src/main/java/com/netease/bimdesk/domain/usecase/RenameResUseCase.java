/*
 * Renames one resource through the repository and records a store event for the resource for each
 * result list received. setParams must run first, because buildObservable reads every field.
 * resource must be non-null, since its getResId is called both for the request and for the event.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.GsonUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class RenameResUseCase extends UseCase {
  BimRepository repository;

  private String projectId;
  private String resourceId;
  private ResourcesDTO resource;
  private String newName;

  public RenameResUseCase() {
  }

  public RenameResUseCase setParams(String projectId, String resourceId, ResourcesDTO resource, String newName) {
    this.projectId = projectId;
    this.resourceId = resourceId;
    this.resource = resource;
    this.newName = newName;
    return this;
  }

  @Override
  protected Observable<List<RenameInfoDTO>> buildObservable() {
    // The id and the new name go to the repository as JSON built from one-element String arrays;
    // an empty newName is sent as null instead.
    String resIdArray = GsonUtil.toJson(new String[]{resourceId});
    String newResNameArray = StringUtils.isEmpty(newName)? null : GsonUtil.toJson(new String[]{newName});

    return repository.listRenameInfo(projectId, resIdArray, resource.getResId(), newResNameArray)
      .doOnNext(renameInfos -> onRenameResult(renameInfos));
  }

  public void onRenameResult(List<RenameInfoDTO> renameInfoDTOs) {
    StoreEventPO eventPO = DataMapper.copyResItemEvent(resource.getResId());
    // subscribe() starts the save at once and handles neither its result nor its error.
    repository.saveStoreEvent(eventPO).subscribe();
  }
}
