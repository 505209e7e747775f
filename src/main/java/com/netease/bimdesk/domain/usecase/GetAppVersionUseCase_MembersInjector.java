/*
 * Injects the BimRepository into GetAppVersionUseCase from a Provider; this must happen before
 * execute, because buildObservable calls the repository whenever platform and version are both
 * non-empty.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetAppVersionUseCase_MembersInjector implements MembersInjector<GetAppVersionUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public GetAppVersionUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GetAppVersionUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new GetAppVersionUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetAppVersionUseCase instance) {
    // The explicit null check gives a clear message instead of a bare failure at the field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
