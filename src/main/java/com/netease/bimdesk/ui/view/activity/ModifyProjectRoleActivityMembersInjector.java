/*
 * Assigns a ModifyProjectRolePresenter to the modifyRolePresenter field of a
 * ModifyProjectRoleActivity. A single provider is captured when the injector is built. Each
 * injectMembers call obtains one presenter from it, which makes repeated injection overwrite the
 * field with the provider's current result.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenter;

public final class ModifyProjectRoleActivityMembersInjector implements MembersInjector<ModifyProjectRoleActivity> {
  private final Provider<ModifyProjectRolePresenter> presenterProvider;

  public ModifyProjectRoleActivityMembersInjector(
      Provider<ModifyProjectRolePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyProjectRoleActivity> create(
      Provider<ModifyProjectRolePresenter> presenterProvider) {
    return new ModifyProjectRoleActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyProjectRoleActivity instance) {
    // Null input fails fast with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modifyRolePresenter = presenterProvider.get();
  }
}
