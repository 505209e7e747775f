/*
 * Supplies a new ProjectDetailByIdUseCase on every get call. newInstance builds it with the
 * no-argument constructor and then runs the stored members injector on it, so the public
 * repository field is set before the instance is returned. create wraps construction in a static
 * call.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectDetailByIdUseCaseFactory implements Factory<ProjectDetailByIdUseCase> {
  private final MembersInjector<ProjectDetailByIdUseCase> provider;

  public ProjectDetailByIdUseCaseFactory(MembersInjector<ProjectDetailByIdUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectDetailByIdUseCase get() {
    return newInstance();
  }

  public ProjectDetailByIdUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new ProjectDetailByIdUseCase());
  }

  public static Factory<ProjectDetailByIdUseCase> create(MembersInjector<ProjectDetailByIdUseCase> provider) {
    return new ProjectDetailByIdUseCaseFactory(provider);
  }
}
