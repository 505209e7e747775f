/*
 * Assigns a repository from the provider to a GetProjectDetailUseCase's package-private field, so
 * this class must stay in the same package.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class GetProjectDetailUseCaseMembersInjector implements MembersInjector<GetProjectDetailUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public GetProjectDetailUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GetProjectDetailUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new GetProjectDetailUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetProjectDetailUseCase instance) {
    if (instance == null) {
      // A null target throws before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so instances share a repository only if its binding
    // returns the same object.
    instance.repository = repositoryProvider.get();
  }

}
