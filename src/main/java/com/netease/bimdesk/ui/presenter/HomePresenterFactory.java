/*
 * Supplies HomePresenter instances for Dagger: each get() builds a presenter with its no-argument
 * constructor and passes it through the stored MembersInjector, which fills its fields before it
 * is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> presenterProvider;

  public HomePresenterFactory(MembersInjector<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter per call, so two callers never share one presenter's refresh state.
    return MembersInjectors.injectMembers(presenterProvider, new HomePresenter());
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> presenterProvider) {
    return new HomePresenterFactory(presenterProvider);
  }
}
