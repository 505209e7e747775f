/*
 * Sets the repository field of each CountUseCase it is given, using the value from a BimRepository
 * provider. The factory runs it on every instance it creates, and create is a static shorthand for
 * the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class CountUseCaseMembersInjector
    implements MembersInjector<CountUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CountUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CountUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new CountUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(CountUseCase instance) {
    // A null target fails at once with NullPointerException, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
