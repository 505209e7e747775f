/*
 * Makes a new CheckUserRightUseCase for each request and runs the stored injector over it before
 * returning. The static create wraps a given injector in this factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckUserRightUseCaseFactory implements Factory<CheckUserRightUseCase> {
  private final MembersInjector<CheckUserRightUseCase> useCaseProvider;

  public CheckUserRightUseCaseFactory(MembersInjector<CheckUserRightUseCase> useCaseProvider) {
    // Assertions may be disabled, in which case a null injector is kept and only fails in
    // create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckUserRightUseCase get() {
    return create();
  }

  public CheckUserRightUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new CheckUserRightUseCase());
  }

  public static Factory<CheckUserRightUseCase> create(MembersInjector<CheckUserRightUseCase> useCaseProvider) {
    return new CheckUserRightUseCaseFactory(useCaseProvider);
  }
}
