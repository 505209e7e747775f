/*
 * Sets the mKRepository field of an EnterpriseInfoUseCase from a DataRepository provider. The
 * factory runs it on every instance it creates.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterpriseInfoUseCase_MembersInjector
    implements MembersInjector<EnterpriseInfoUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public EnterpriseInfoUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EnterpriseInfoUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new EnterpriseInfoUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EnterpriseInfoUseCase instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances share a repository depends on the
    // provider's scope.
    instance.mKRepository = repositoryProvider.get();
  }
}
