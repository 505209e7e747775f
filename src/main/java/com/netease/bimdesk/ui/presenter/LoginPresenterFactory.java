/*
 * Supplies LoginPresenter instances for Dagger: get() creates a new presenter each time and runs
 * the stored MembersInjector on it so its fragment and use cases are set before it is handed out.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterProvider;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new LoginPresenter());
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterProvider) {
    return new LoginPresenterFactory(presenterProvider);
  }
}
