package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() builds a new ProjectDetailUseCase3 on every call and injects its repository first.
 */
public final class ProjectDetailUseCaseFactory3 implements Factory<ProjectDetailUseCase3> {
  private final MembersInjector<ProjectDetailUseCase3> provider;

  public ProjectDetailUseCaseFactory3(MembersInjector<ProjectDetailUseCase3> provider) {
    // This is an assert, so the null check only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectDetailUseCase3 get() {
    return MembersInjectors.injectMembers(provider, new ProjectDetailUseCase3());
  }

  public static Factory<ProjectDetailUseCase3> create(
      MembersInjector<ProjectDetailUseCase3> provider) {
    return new ProjectDetailUseCaseFactory3(provider);
  }
}
