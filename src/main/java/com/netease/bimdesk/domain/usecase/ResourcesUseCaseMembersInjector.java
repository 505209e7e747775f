/*
 * Sets the package-private repository field of each ResourcesUseCase from a BimRepository
 * provider, one provider call per instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesUseCaseMembersInjector
    implements MembersInjector<ResourcesUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ResourcesUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This check is an assert and only runs when JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResourcesUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ResourcesUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ResourcesUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether instances share one repository depends on what the provider returns on each call.
    instance.repository = repositoryProvider.get();
  }
}
