/*
 * Supplies ResOnlineViewerUseCase objects to Dagger. get calls newInstance, which builds the use
 * case with its no-arg constructor and passes it through the members injector to set the
 * repository. Each call returns a fresh instance, with viewType 0 until configure is called.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResOnlineViewerUseCaseFactory
    implements Factory<ResOnlineViewerUseCase> {
  private final MembersInjector<ResOnlineViewerUseCase> resOnlineViewerUseCaseMembersInjector;

  @Override
public ResOnlineViewerUseCase get() {
    return newInstance();
  }

  public ResOnlineViewerUseCaseFactory(
      MembersInjector<ResOnlineViewerUseCase> resOnlineViewerUseCaseMembersInjector) {
    // This check runs only with JVM assertions enabled; otherwise a null injector is stored.
    assert resOnlineViewerUseCaseMembersInjector != null;
    this.resOnlineViewerUseCaseMembersInjector = resOnlineViewerUseCaseMembersInjector;
  }

  public ResOnlineViewerUseCase newInstance() {
    return MembersInjectors.injectMembers(resOnlineViewerUseCaseMembersInjector, new ResOnlineViewerUseCase());
  }

  public static Factory<ResOnlineViewerUseCase> create(
      MembersInjector<ResOnlineViewerUseCase> resOnlineViewerUseCaseMembersInjector) {
    return new ResOnlineViewerUseCaseFactory(resOnlineViewerUseCaseMembersInjector);
  }
}
