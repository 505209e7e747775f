/*
 * Provides new PhotoPresenter instances to Dagger. Each is built with the no-arg constructor and
 * then filled by the stored MembersInjector.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhotoPresenterFactory implements Factory<PhotoPresenter> {
  private final MembersInjector<PhotoPresenter> presenterProvider;

  public PhotoPresenterFactory(MembersInjector<PhotoPresenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhotoPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new PhotoPresenter());
  }

  public static Factory<PhotoPresenter> create(MembersInjector<PhotoPresenter> presenterProvider) {
    return new PhotoPresenterFactory(presenterProvider);
  }
}
