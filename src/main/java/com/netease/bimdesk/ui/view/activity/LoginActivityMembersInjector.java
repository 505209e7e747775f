package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;

/**
 * Gives an existing LoginActivity its AppUpdatePresenter through the presenter field.
 */
public final class LoginActivityMembersInjector implements b_2<LoginActivity> {
  private final a_2<AppUpdatePresenter> presenterProvider;

  public LoginActivityMembersInjector(a_2<AppUpdatePresenter> presenterProvider) {
    // This check only runs with assertions enabled; a null provider otherwise fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<LoginActivity> create(
      a_2<AppUpdatePresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
