/*
 * Makes a new CheckProjectNameUseCase on every get() and runs the stored injector over it, so each
 * caller gets its own instance with the repository already set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckProjectNameUseCaseFactory implements Factory<CheckProjectNameUseCase> {
  private final MembersInjector<CheckProjectNameUseCase> useCaseProvider;

  public CheckProjectNameUseCaseFactory(MembersInjector<CheckProjectNameUseCase> useCaseProvider) {
    // The assert runs only when assertions are enabled; otherwise a null injector is stored and
    // fails later, in create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckProjectNameUseCase get() {
    return create();
  }

  public CheckProjectNameUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new CheckProjectNameUseCase());
  }

  public static Factory<CheckProjectNameUseCase> create(MembersInjector<CheckProjectNameUseCase> useCaseProvider) {
    return new CheckProjectNameUseCaseFactory(useCaseProvider);
  }
}
