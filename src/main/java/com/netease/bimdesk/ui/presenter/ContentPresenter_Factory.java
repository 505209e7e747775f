/*
 * Dagger factory that builds ContentPresenter with its no-argument constructor and then runs the
 * members injector on it, so each get() returns a new presenter with its fields already filled.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A factory for {@link ContentPresenter}.
 *
 */
public final class ContentPresenter_Factory implements Factory<ContentPresenter> {
  private final MembersInjector<ContentPresenter> membersInjector;

  public ContentPresenter_Factory(MembersInjector<ContentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ContentPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after filling it.
    return MembersInjectors.injectMembers(membersInjector, new ContentPresenter());
  }

  public static Factory<ContentPresenter> create(
      MembersInjector<ContentPresenter> membersInjector) {
    return new ContentPresenter_Factory(membersInjector);
  }
}
