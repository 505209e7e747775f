package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserListUseCaseMembersInjector implements MembersInjector<UserListUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public UserListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // Enforced only with assertions enabled. Without them, a null provider fails later, at the
    // first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserListUseCase2> create(Provider<BimRepository> repositoryProvider) {
    return new UserListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserListUseCase2 instance) {
    // A null instance fails here at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per instance.
    instance.repository = repositoryProvider.get();
  }
}
