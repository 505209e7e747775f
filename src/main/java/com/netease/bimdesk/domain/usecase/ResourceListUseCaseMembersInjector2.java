/*
 * Assigns a BimRepository from the provider to the repository field of ResourceListUseCase2;
 * ResourceListUseCaseFactory2 calls it on each new instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResourceListUseCaseMembersInjector2 implements MembersInjector<ResourceListUseCase2> {
  private final Provider<BimRepository> repository;

  public ResourceListUseCaseMembersInjector2(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<ResourceListUseCase2> create(Provider<BimRepository> repository) {
    return new ResourceListUseCaseMembersInjector2(repository);
  }

  @Override
  public void injectMembers(ResourceListUseCase2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There is one provider call per instance, so the provider's scope decides whether instances
    // share a repository.
    instance.repository = repository.get();
  }
}
