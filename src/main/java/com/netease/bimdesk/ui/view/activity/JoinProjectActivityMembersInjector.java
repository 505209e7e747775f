package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectJoinPresenter;

/**
 * Gives an existing JoinProjectActivity its presenter; the activity is never constructed here.
 */
public final class JoinProjectActivityMembersInjector implements b_2<JoinProjectActivity> {
  private final a_2<ProjectJoinPresenter> presenterProvider;

  public JoinProjectActivityMembersInjector(a_2<ProjectJoinPresenter> presenterProvider) {
    // Without assertions enabled, a null provider passes here and fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<JoinProjectActivity> create(
      a_2<ProjectJoinPresenter> presenterProvider) {
    return new JoinProjectActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(JoinProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
