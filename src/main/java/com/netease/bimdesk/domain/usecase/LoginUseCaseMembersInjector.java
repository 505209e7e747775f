/*
 * Sets LoginUseCase.repository from a BimRepository provider; the factory runs this on every new
 * instance, and buildObservable and its flatMap callback both depend on the field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

public final class LoginUseCaseMembersInjector implements dagger.MembersInjector<LoginUseCase> {
  private static final boolean assertionsOff;
  private final javax.inject.Provider<BimRepository> repositoryProvider;

  static {
    assertionsOff = true;
  }

  public LoginUseCaseMembersInjector(javax.inject.Provider<BimRepository> repositoryProvider) {
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<LoginUseCase> create(javax.inject.Provider<BimRepository> repositoryProvider) {
    return new LoginUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoginUseCase instance) {
    // A null instance fails here with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider is asked again on each injection.
    instance.repository = repositoryProvider.get();
  }
}
