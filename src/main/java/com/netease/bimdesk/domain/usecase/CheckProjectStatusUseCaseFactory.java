/*
 * Makes a new CheckProjectStatusUseCase on each get() and runs the injector on it, so instances
 * are never reused between callers.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckProjectStatusUseCaseFactory implements Factory<CheckProjectStatusUseCase> {
  private final MembersInjector<CheckProjectStatusUseCase> useCaseProvider;

  public CheckProjectStatusUseCaseFactory(MembersInjector<CheckProjectStatusUseCase> useCaseProvider) {
    // Only checked with assertions enabled; without them a null injector surfaces as an error
    // inside create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckProjectStatusUseCase get() {
    return create();
  }

  public CheckProjectStatusUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new CheckProjectStatusUseCase());
  }

  public static Factory<CheckProjectStatusUseCase> create(MembersInjector<CheckProjectStatusUseCase> useCaseProvider) {
    return new CheckProjectStatusUseCaseFactory(useCaseProvider);
  }
}
