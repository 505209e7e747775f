/*
 * Makes a new GetProjectDetailUseCase on each get() and runs the stored injector over it, so every
 * caller gets an instance with the repository already in place.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetProjectDetailUseCaseFactory implements Factory<GetProjectDetailUseCase> {
  private final MembersInjector<GetProjectDetailUseCase> useCaseProvider;

  public GetProjectDetailUseCaseFactory(MembersInjector<GetProjectDetailUseCase> useCaseProvider) {
    // With assertions disabled, a null injector is accepted and only causes a failure when
    // create() runs.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetProjectDetailUseCase get() {
    return create();
  }

  public GetProjectDetailUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new GetProjectDetailUseCase());
  }

  public static Factory<GetProjectDetailUseCase> create(MembersInjector<GetProjectDetailUseCase> useCaseProvider) {
    return new GetProjectDetailUseCaseFactory(useCaseProvider);
  }
}
