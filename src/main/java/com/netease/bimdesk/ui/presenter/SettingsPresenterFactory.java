/*
 * Dagger factory that builds a new SettingsPresenter on every get() and fills its fields through
 * the given members injector before returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  public SettingsPresenterFactory(MembersInjector<SettingsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingsPresenter get() {
    // The no-argument constructor leaves every instance field null until injection.
    return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter());
  }

  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector) {
    return new SettingsPresenterFactory(membersInjector);
  }
}
