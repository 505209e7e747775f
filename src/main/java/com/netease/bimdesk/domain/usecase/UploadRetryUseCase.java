/*
 * Resubmits an upload task by passing the stored UploadWrapperPO to the repository's update call;
 * the setter returns this, so setUploadWrapper(...).execute() can be chained.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class UploadRetryUseCase extends UseCase {
  BimRepository repository;
  UploadWrapperPO uploadWrapper;

  public UploadRetryUseCase() {}

  public UploadRetryUseCase setUploadWrapper(UploadWrapperPO uploadWrapper) {
    this.uploadWrapper = uploadWrapper;
    return this;
  }

  @Override
  protected Observable buildObservable() {
    return repository.updateUploadTask(uploadWrapper);
  }
}
