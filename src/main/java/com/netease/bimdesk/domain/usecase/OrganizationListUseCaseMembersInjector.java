/*
 * Sets the public repository field of each OrganizationListUseCase from a DataRepository provider,
 * not a BimRepository one. The factory applies it to every new instance, and create is a static
 * shorthand for the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.DataRepository;
import javax.inject.Provider;

public final class OrganizationListUseCaseMembersInjector
    implements MembersInjector<OrganizationListUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public OrganizationListUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrganizationListUseCase> create(Provider<DataRepository> repositoryProvider) {
    return new OrganizationListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(OrganizationListUseCase instance) {
    // A null instance throws NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
