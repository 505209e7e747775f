/*
 * Fills the mRepository field of an UploadResourceListUseCase from a BimRepository provider;
 * HomeDataUseCaseFactory takes an injector of this type to build instances.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeDataUseCaseMembersInjector implements MembersInjector<UploadResourceListUseCase> {
  private final Provider<BimRepository> repository;

  public HomeDataUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<UploadResourceListUseCase> create(Provider<BimRepository> repository) {
    return new HomeDataUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(UploadResourceListUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so its scope decides whether instances share a
    // repository.
    instance.mRepository = repository.get();
  }
}
