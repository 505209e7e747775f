/*
 * Injects a DataRepository, taken from its provider, into the public repository field of each
 * ExampleProjectStatusUseCase it is given.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExampleProjectStatusUseCaseMembersInjector
    implements MembersInjector<ExampleProjectStatusUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ExampleProjectStatusUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    // The null check is an assert, so it is skipped unless JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExampleProjectStatusUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new ExampleProjectStatusUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ExampleProjectStatusUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again for each instance, so whether instances share one repository
    // depends on its binding.
    instance.repository = repositoryProvider.get();
  }
}
