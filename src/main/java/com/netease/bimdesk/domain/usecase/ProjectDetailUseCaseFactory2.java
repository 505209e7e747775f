/*
 * Supplies a new ProjectDetailUseCase2 on every get call. newInstance builds one with the
 * no-argument constructor and runs the stored members injector on it, so the repository field is
 * set before the caller receives it. The assert in the constructor only acts when assertions are
 * enabled.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectDetailUseCaseFactory2 implements Factory<ProjectDetailUseCase2> {
  private final MembersInjector<ProjectDetailUseCase2> provider;

  public ProjectDetailUseCaseFactory2(MembersInjector<ProjectDetailUseCase2> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectDetailUseCase2 get() {
    return newInstance();
  }

  public ProjectDetailUseCase2 newInstance() {
    return MembersInjectors.injectMembers(provider, new ProjectDetailUseCase2());
  }

  public static Factory<ProjectDetailUseCase2> create(MembersInjector<ProjectDetailUseCase2> provider) {
    return new ProjectDetailUseCaseFactory2(provider);
  }
}
