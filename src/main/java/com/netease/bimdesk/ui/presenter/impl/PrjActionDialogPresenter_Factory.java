/*
 * Creates PrjActionDialogPresenter instances for Dagger. Each get() builds a new presenter and
 * runs the supplied members injector on it, so the use case fields are filled before the caller
 * receives it. The static create method is a shortcut for the constructor.
 */
package com.netease.bimdesk.ui.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrjActionDialogPresenter_Factory implements Factory<PrjActionDialogPresenter> {
  private final MembersInjector<PrjActionDialogPresenter> presenterProvider;

  public PrjActionDialogPresenter_Factory(
      MembersInjector<PrjActionDialogPresenter> presenterProvider) {
    // The assert runs only with JVM assertions on; otherwise a null injector is kept and the
    // failure appears only when get() runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PrjActionDialogPresenter get() {
    return newInstance();
  }

  public PrjActionDialogPresenter newInstance() {
    return MembersInjectors.injectMembers(presenterProvider, new PrjActionDialogPresenter());
  }

  public static Factory<PrjActionDialogPresenter> create(
      MembersInjector<PrjActionDialogPresenter> presenterProvider) {
    return new PrjActionDialogPresenter_Factory(
        presenterProvider);
  }
}
