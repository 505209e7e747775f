/*
 * Makes a new UpdateProjectInfoUseCase on each request and lets the injector set its repository,
 * so every caller works with separate argument fields.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateProjectInfoUseCaseFactory implements Factory<UpdateProjectInfoUseCase> {
  private final MembersInjector<UpdateProjectInfoUseCase> useCaseProvider;

  public UpdateProjectInfoUseCaseFactory(MembersInjector<UpdateProjectInfoUseCase> useCaseProvider) {
    // The null check depends on assertions being enabled; without them the failure is deferred to
    // create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateProjectInfoUseCase get() {
    return create();
  }

  public UpdateProjectInfoUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new UpdateProjectInfoUseCase());
  }

  public static Factory<UpdateProjectInfoUseCase> create(MembersInjector<UpdateProjectInfoUseCase> useCaseProvider) {
    return new UpdateProjectInfoUseCaseFactory(useCaseProvider);
  }
}
