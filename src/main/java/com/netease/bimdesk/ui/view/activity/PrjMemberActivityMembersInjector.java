package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectMemberPresenter;

/**
 * Sets the presenter field of an existing PrjMemberActivity from a ProjectMemberPresenter
 * provider.
 */
public final class PrjMemberActivityMembersInjector implements b_2<PrjMemberActivity> {
  private final a_2<ProjectMemberPresenter> presenterProvider;

  public PrjMemberActivityMembersInjector(a_2<ProjectMemberPresenter> presenterProvider) {
    // Only checked with assertions on; a null provider otherwise fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<PrjMemberActivity> create(
      a_2<ProjectMemberPresenter> presenterProvider) {
    return new PrjMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(PrjMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
