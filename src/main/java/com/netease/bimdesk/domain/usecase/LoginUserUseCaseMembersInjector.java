package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginUserUseCaseMembersInjector
    implements MembersInjector<LoginUserUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public LoginUserUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoginUserUseCase2> create(
      Provider<BimRepository> repositoryProvider) {
    return new LoginUserUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoginUserUseCase2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
