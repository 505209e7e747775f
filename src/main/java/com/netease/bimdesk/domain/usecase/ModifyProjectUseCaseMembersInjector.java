/*
 * Fills ModifyProjectUseCase.repository from a DataRepository provider, not the BimRepository used
 * by most injectors here; injectMembers must run before buildObservable, which otherwise meets a
 * null field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

public final class ModifyProjectUseCaseMembersInjector implements dagger.MembersInjector<ModifyProjectUseCase> {
  private static final boolean assertionsOff;
  private final javax.inject.Provider<DataRepository> repositoryProvider;

  static {
    assertionsOff = true;
  }

  public ModifyProjectUseCaseMembersInjector(javax.inject.Provider<DataRepository> repositoryProvider) {
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<ModifyProjectUseCase> create(javax.inject.Provider<DataRepository> repositoryProvider) {
    return new ModifyProjectUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ModifyProjectUseCase instance) {
    if (instance == null) {
      // A null instance is rejected with a NullPointerException before the provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider is asked anew on every injection.
    instance.repository = repositoryProvider.get();
  }
}
