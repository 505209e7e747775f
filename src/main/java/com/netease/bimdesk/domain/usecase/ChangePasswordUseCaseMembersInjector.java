/*
 * Supplies the repository field of ChangePasswordUseCase from a BimRepository provider; the
 * factory runs this on each new instance before handing it out.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

public final class ChangePasswordUseCaseMembersInjector implements dagger.MembersInjector<ChangePasswordUseCase> {
  private static final boolean assertionsOff;
  private final javax.inject.Provider<BimRepository> repositoryProvider;

  static {
    assertionsOff = true;
  }

  public ChangePasswordUseCaseMembersInjector(javax.inject.Provider<BimRepository> repositoryProvider) {
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<ChangePasswordUseCase> create(javax.inject.Provider<BimRepository> repositoryProvider) {
    return new ChangePasswordUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordUseCase instance) {
    // Null instances fail here with a fixed message rather than later, at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // One provider lookup per injection; without this line buildObservable would dereference a
    // null repository.
    instance.repository = repositoryProvider.get();
  }
}
