/*
 * Supplies a new ProjectHintUseCase on every get call. newInstance builds one with the no-argument
 * constructor and passes it through the stored members injector, so its data repository is set
 * before it is returned. create is the static entry point.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectHintUseCaseFactory implements Factory<ProjectHintUseCase> {
  private final MembersInjector<ProjectHintUseCase> provider;

  public ProjectHintUseCaseFactory(MembersInjector<ProjectHintUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectHintUseCase get() {
    return newInstance();
  }

  public ProjectHintUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new ProjectHintUseCase());
  }

  public static Factory<ProjectHintUseCase> create(MembersInjector<ProjectHintUseCase> provider) {
    return new ProjectHintUseCaseFactory(provider);
  }
}
