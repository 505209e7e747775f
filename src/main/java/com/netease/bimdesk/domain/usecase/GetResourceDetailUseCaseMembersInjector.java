/*
 * Assigns the repository field of a GetResourceDetailUseCase from the provider, right after the
 * factory constructs it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Provider;

public final class GetResourceDetailUseCaseMembersInjector implements MembersInjector<GetResourceDetailUseCase> {
  private final Provider<BimRepository> provider;

  public GetResourceDetailUseCaseMembersInjector(Provider<BimRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GetResourceDetailUseCase> create(Provider<BimRepository> provider) {
    return new GetResourceDetailUseCaseMembersInjector(provider);
  }

  @Override
  public void injectMembers(GetResourceDetailUseCase instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get runs once per injection, so sharing depends on the provider's scope.
    instance.repository = provider.get();
  }
}
