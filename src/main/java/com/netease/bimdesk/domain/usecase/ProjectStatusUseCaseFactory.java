/*
 * Supplies a new ProjectStatusUseCase on every get call. newInstance builds one with the
 * no-argument constructor and hands it to the stored members injector, so the repository is set
 * before it is returned. create wraps construction statically.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectStatusUseCaseFactory implements Factory<ProjectStatusUseCase> {
  private final MembersInjector<ProjectStatusUseCase> provider;

  public ProjectStatusUseCaseFactory(MembersInjector<ProjectStatusUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectStatusUseCase get() {
    return newInstance();
  }

  public ProjectStatusUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new ProjectStatusUseCase());
  }

  public static Factory<ProjectStatusUseCase> create(MembersInjector<ProjectStatusUseCase> provider) {
    return new ProjectStatusUseCaseFactory(provider);
  }
}
