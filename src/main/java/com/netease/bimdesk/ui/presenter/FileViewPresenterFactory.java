/*
 * Builds FileViewPresenter instances for Dagger. Each get creates a new presenter with the no-arg
 * constructor and lets the stored MembersInjector fill its fields.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileViewPresenterFactory implements Factory<FileViewPresenter> {
  private final MembersInjector<FileViewPresenter> presenterProvider;

  public FileViewPresenterFactory(MembersInjector<FileViewPresenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FileViewPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new FileViewPresenter());
  }

  public static Factory<FileViewPresenter> create(MembersInjector<FileViewPresenter> presenterProvider) {
    return new FileViewPresenterFactory(presenterProvider);
  }
}
