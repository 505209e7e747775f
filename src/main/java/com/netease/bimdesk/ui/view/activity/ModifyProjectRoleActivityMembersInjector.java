package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenter;

/**
 * Injects into an existing ModifyProjectRoleActivity; the target field is modifyRolePresenter, not
 * presenter.
 */
public final class ModifyProjectRoleActivityMembersInjector implements b_2<ModifyProjectRoleActivity> {
  private final a_2<ModifyProjectRolePresenter> presenterProvider;

  public ModifyProjectRoleActivityMembersInjector(
      a_2<ModifyProjectRolePresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider surfaces when a runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<ModifyProjectRoleActivity> create(
      a_2<ModifyProjectRolePresenter> presenterProvider) {
    return new ModifyProjectRoleActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ModifyProjectRoleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modifyRolePresenter = presenterProvider.b();
  }
}
