/*
 * Makes a new CreateProjectUseCase every time it is asked and lets the injector set its
 * repository, so no state carries over between callers.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateProjectUseCaseFactory implements Factory<CreateProjectUseCase> {
  private final MembersInjector<CreateProjectUseCase> useCaseProvider;

  public CreateProjectUseCaseFactory(MembersInjector<CreateProjectUseCase> useCaseProvider) {
    // This null check only fires with assertions enabled; otherwise the failure moves to the first
    // create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CreateProjectUseCase get() {
    return create();
  }

  public CreateProjectUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new CreateProjectUseCase());
  }

  public static Factory<CreateProjectUseCase> create(MembersInjector<CreateProjectUseCase> useCaseProvider) {
    return new CreateProjectUseCaseFactory(useCaseProvider);
  }
}
