/*
 * Fills the repository field of a CheckUploadStateUseCase from a provider of the repository.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskMembersInjector implements MembersInjector<CheckUploadStateUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public TaskMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This assert is skipped unless assertions are enabled, so a null provider may be stored and
    // only fail at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckUploadStateUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new TaskMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckUploadStateUseCase instance) {
    // A null instance fails with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.repository = repositoryProvider.get();
  }
}
