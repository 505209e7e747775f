/*
 * Assigns the repository field of a GetResourceUrlUseCase from the provider, right after the
 * factory constructs it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Provider;

public final class GetResourceUrlUseCaseMembersInjector implements MembersInjector<GetResourceUrlUseCase> {
  private final Provider<BimRepository> provider;

  public GetResourceUrlUseCaseMembersInjector(Provider<BimRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GetResourceUrlUseCase> create(Provider<BimRepository> provider) {
    return new GetResourceUrlUseCaseMembersInjector(provider);
  }

  @Override
  public void injectMembers(GetResourceUrlUseCase instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get runs once per injection, so sharing depends on the provider's scope.
    instance.repository = provider.get();
  }
}
