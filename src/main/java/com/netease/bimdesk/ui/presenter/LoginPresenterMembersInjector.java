/*
 * Fills a LoginPresenter's package-visible fields from three Dagger providers: the fragment, the
 * login use case and the user info use case. The constructor and create only store the providers;
 * each injectMembers call asks every provider for a value at that moment, so the presenter gets
 * whatever each binding yields then.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.LoginUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.ui.view.fragment.LoginFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginFragment> fragmentProvider;
  private final Provider<LoginUseCase> loginServiceProvider;
  private final Provider<UserInfoUseCase> accountRepositoryProvider;
  
  public LoginPresenterMembersInjector(
       Provider<LoginFragment> fragmentProvider,
       Provider<LoginUseCase> loginServiceProvider,
       Provider<UserInfoUseCase> accountRepositoryProvider) {    
    // These checks fire only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, inside injectMembers.
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;    
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;    
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<LoginPresenter> create(
       Provider<LoginFragment> fragmentProvider,
       Provider<LoginUseCase> loginServiceProvider,
       Provider<UserInfoUseCase> accountRepositoryProvider) {
    return new LoginPresenterMembersInjector(
      fragmentProvider, loginServiceProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target fails at once with a clear message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginFragment = fragmentProvider.get();
    instance.loginService = loginServiceProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
  }
  
}
