/*
 * Supplies ModifyProjectRolePresenter instances for Dagger: get() builds a new presenter each time
 * and runs the stored MembersInjector on it, so its activity and role use case are set before it
 * is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyProjectRolePresenterFactory implements Factory<ModifyProjectRolePresenter> {
  private final MembersInjector<ModifyProjectRolePresenter> presenterProvider;

  public ModifyProjectRolePresenterFactory(
      MembersInjector<ModifyProjectRolePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyProjectRolePresenter get() {
    // Injection happens here because the no-argument constructor leaves both fields null.
    return MembersInjectors.injectMembers(presenterProvider, new ModifyProjectRolePresenter());
  }

  public static Factory<ModifyProjectRolePresenter> create(
      MembersInjector<ModifyProjectRolePresenter> presenterProvider) {
    return new ModifyProjectRolePresenterFactory(presenterProvider);
  }
}
