/*
 * Assigns the signatureRepository field of a GetSignatureInfoUseCase from a DataRepository
 * provider, right after the factory constructs it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.DataRepository;

import javax.inject.Provider;

public final class GetSignatureInfoUseCaseMembersInjector implements MembersInjector<GetSignatureInfoUseCase> {
  private final Provider<DataRepository> provider;

  public GetSignatureInfoUseCaseMembersInjector(Provider<DataRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GetSignatureInfoUseCase> create(Provider<DataRepository> provider) {
    return new GetSignatureInfoUseCaseMembersInjector(provider);
  }

  @Override
  public void injectMembers(GetSignatureInfoUseCase instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get runs once per injection, so sharing depends on the provider's scope.
    instance.signatureRepository = provider.get();
  }
}
