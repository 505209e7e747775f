/*
 * Wraps a repository access check for one project and one resource as a UseCase whose stream emits
 * a Boolean.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ApproveRevokeUseCase extends UseCase {
  BimRepository repository;

  private String projectId;
  private String resourceId;

  public ApproveRevokeUseCase() {
  }

  public void setParams(String projectId, String resourceId) {
    this.projectId = projectId;
    this.resourceId = resourceId;
  }

  /**
   * The fields are read only when execute builds the stream, so setParams must run first.
   */
  @Override protected Observable<Boolean> buildObservable() {
    return repository.hasAccess(projectId, resourceId);
  }
}
