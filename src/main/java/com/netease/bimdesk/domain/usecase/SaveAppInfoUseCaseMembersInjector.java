/*
 * Sets the data repository on a SaveAppInfoUseCase from a provider; without it the use case's
 * buildObservable throws.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SaveAppInfoUseCaseMembersInjector implements MembersInjector<SaveAppInfoUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public SaveAppInfoUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    // The assert only runs when assertions are enabled, so a null provider may otherwise pass here
    // and fail later.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SaveAppInfoUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new SaveAppInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SaveAppInfoUseCase instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider lookup happens for each instance injected.
    instance.mKRepository = repositoryProvider.get();
  }
}
