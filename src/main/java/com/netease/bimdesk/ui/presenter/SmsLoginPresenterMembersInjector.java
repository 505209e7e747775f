/*
 * Writes SmsLoginPresenter's fragment, login use case and user-info use case fields from three
 * providers captured at construction. Each injectMembers call asks every provider once, in that
 * order, after first refusing a null presenter with a NullPointerException.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.LoginUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.ui.view.activity.SmsLoginFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmsLoginPresenterMembersInjector implements MembersInjector<SmsLoginPresenter> {
  private final Provider<SmsLoginFragment> fragmentProvider;
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public SmsLoginPresenterMembersInjector(
      Provider<SmsLoginFragment> fragmentProvider, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    // These asserts check the providers only when assertions are enabled.
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert loginUseCaseProvider != null;
    this.loginUseCaseProvider = loginUseCaseProvider;
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
  }

  public static MembersInjector<SmsLoginPresenter> create(
      Provider<SmsLoginFragment> fragmentProvider, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    return new SmsLoginPresenterMembersInjector(fragmentProvider, loginUseCaseProvider, userInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(SmsLoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment is provided first, then the login use case, then the user-info use case.
    instance.fragment = fragmentProvider.get();
    instance.loginUseCase = loginUseCaseProvider.get();
    instance.userInfoUseCase = userInfoUseCaseProvider.get();
  }
}
