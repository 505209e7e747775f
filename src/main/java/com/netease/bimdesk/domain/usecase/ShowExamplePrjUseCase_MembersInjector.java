/*
 * Sets the DataRepository on ShowExamplePrjUseCase from a Provider held by this injector; the
 * factory runs it on every new instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowExamplePrjUseCase_MembersInjector implements MembersInjector<ShowExamplePrjUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ShowExamplePrjUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShowExamplePrjUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new ShowExamplePrjUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShowExamplePrjUseCase instance) {
    // A null target gets a NullPointerException with an explicit message instead of a failure at
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call.
    instance.repository = repositoryProvider.get();
  }
}
