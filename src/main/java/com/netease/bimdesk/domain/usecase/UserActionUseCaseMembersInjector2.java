package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the package-private repository field. The provider is queried on every injection, so its
 * scope decides whether the repository is shared.
 */
@SuppressWarnings("all")
public final class UserActionUseCaseMembersInjector2 implements MembersInjector<UserActionUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public UserActionUseCaseMembersInjector2(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserActionUseCase2> create(
      Provider<BimRepository> repositoryProvider) {
    return new UserActionUseCaseMembersInjector2(repositoryProvider);
  }

  @Override
  public void injectMembers(UserActionUseCase2 instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
