/*
 * Sets the presenter field of a LoginActivity to an AppUpdatePresenter. The presenter comes from a
 * provider captured at construction, and a fresh get call is made on every injectMembers
 * invocation.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppUpdatePresenter> presenterProvider;

  public LoginActivityMembersInjector(Provider<AppUpdatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppUpdatePresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity raises a NullPointerException with an explicit message instead of failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
