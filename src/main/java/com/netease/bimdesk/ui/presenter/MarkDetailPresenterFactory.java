/*
 * Supplies MarkDetailPresenter instances for Dagger: each get() constructs a new presenter and
 * runs the stored MembersInjector on it, so the view and all six use cases are set before the
 * presenter is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MarkDetailPresenterFactory implements Factory<MarkDetailPresenter> {
  private final MembersInjector<MarkDetailPresenter> presenterProvider;

  public MarkDetailPresenterFactory(MembersInjector<MarkDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MarkDetailPresenter get() {
    // A fresh presenter per call; injection happens here, not in the constructor, which leaves all
    // fields null.
    return MembersInjectors.injectMembers(presenterProvider, new MarkDetailPresenter());
  }

  public static Factory<MarkDetailPresenter> create(MembersInjector<MarkDetailPresenter> presenterProvider) {
    return new MarkDetailPresenterFactory(presenterProvider);
  }
}
