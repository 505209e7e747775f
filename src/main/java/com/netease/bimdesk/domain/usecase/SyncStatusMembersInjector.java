/*
 * Sets the repository field of a FetchResourcesUseCase from a provider of the data repository.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SyncStatusMembersInjector implements MembersInjector<FetchResourcesUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public SyncStatusMembersInjector(Provider<DataRepository> repositoryProvider) {
    // The assert only runs when assertions are enabled, so a null provider may otherwise pass here
    // and fail later on injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FetchResourcesUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new SyncStatusMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FetchResourcesUseCase instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried for each instance injected.
    instance.repository = repositoryProvider.get();
  }
}
