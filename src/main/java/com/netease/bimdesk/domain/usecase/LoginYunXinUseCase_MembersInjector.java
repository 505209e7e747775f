/*
 * Sets the BimRepository on LoginYunXinUseCase from a Provider; both the account lookup and the
 * save after login read this field, so it must be in place before execute.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginYunXinUseCase_MembersInjector implements MembersInjector<LoginYunXinUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public LoginYunXinUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoginYunXinUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new LoginYunXinUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoginYunXinUseCase instance) {
    // A null target raises a NullPointerException with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is fetched afresh from the provider on each call.
    instance.repository = repositoryProvider.get();
  }
}
