/*
 * Makes a new CheckProjectPermissionUseCase for every request and lets the injector set its public
 * repository field before handing it out. The static create wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckProjectPermissionUseCaseFactory implements Factory<CheckProjectPermissionUseCase> {
  private final MembersInjector<CheckProjectPermissionUseCase> useCaseProvider;

  public CheckProjectPermissionUseCaseFactory(MembersInjector<CheckProjectPermissionUseCase> useCaseProvider) {
    // With assertions off, a null injector gets through and only breaks when the first instance is
    // built.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckProjectPermissionUseCase get() {
    return create();
  }

  public CheckProjectPermissionUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new CheckProjectPermissionUseCase());
  }

  public static Factory<CheckProjectPermissionUseCase> create(MembersInjector<CheckProjectPermissionUseCase> useCaseProvider) {
    return new CheckProjectPermissionUseCaseFactory(useCaseProvider);
  }
}
