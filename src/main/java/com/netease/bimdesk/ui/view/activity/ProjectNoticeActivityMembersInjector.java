package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter;

/**
 * Sets the presenter field of an existing ProjectNoticeActivity; it holds no other state.
 */
public final class ProjectNoticeActivityMembersInjector implements b_2<ProjectNoticeActivity> {
  private final a_2<ProjectNoticePresenter> presenterProvider;

  public ProjectNoticeActivityMembersInjector(
      a_2<ProjectNoticePresenter> presenterProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails on injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<ProjectNoticeActivity> create(
      a_2<ProjectNoticePresenter> presenterProvider) {
    return new ProjectNoticeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ProjectNoticeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
