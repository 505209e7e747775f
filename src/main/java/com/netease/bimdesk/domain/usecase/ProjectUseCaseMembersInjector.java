/*
 * Fills the repository field of a UserListUseCase with a BimRepository taken from its provider,
 * matching the MembersInjector<UserListUseCase> type it implements. create is a static shorthand
 * for the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ProjectUseCaseMembersInjector
    implements MembersInjector<UserListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new ProjectUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(UserListUseCase instance) {
    // A null target throws NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
