package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenter;

/**
 * Gives an existing ProjectDetailHomeActivity its presenter; the activity is never constructed
 * here.
 */
public final class ProjectDetailHomeActivityMembersInjector implements b_2<ProjectDetailHomeActivity> {
  private final a_2<ProjectDetailHomePresenter> presenterProvider;

  public ProjectDetailHomeActivityMembersInjector(
      a_2<ProjectDetailHomePresenter> presenterProvider) {
    // Skipped unless assertions are enabled, so a null provider would fail only at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<ProjectDetailHomeActivity> create(
      a_2<ProjectDetailHomePresenter> presenterProvider) {
    return new ProjectDetailHomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ProjectDetailHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
