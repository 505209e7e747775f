/*
 * Builds FirstEntryPresenter instances for Dagger. Each get() creates a new presenter and runs the
 * members injector on it, so its six use case fields are filled before it is returned. No instance
 * is cached.
 */
package com.netease.bimdesk.ui.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FirstEntryPresenter_Factory implements Factory<FirstEntryPresenter> {
  private final MembersInjector<FirstEntryPresenter> presenterProvider;

  public FirstEntryPresenter_Factory(MembersInjector<FirstEntryPresenter> presenterProvider) {
    // The assert is checked only when JVM assertions are enabled; otherwise a null injector is
    // stored and the failure appears on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FirstEntryPresenter get() {
    return newInstance();
  }

  public FirstEntryPresenter newInstance() {
    return MembersInjectors.injectMembers(presenterProvider, new FirstEntryPresenter());
  }

  public static Factory<FirstEntryPresenter> create(MembersInjector<FirstEntryPresenter> presenterProvider) {
    return new FirstEntryPresenter_Factory(presenterProvider);
  }
}
