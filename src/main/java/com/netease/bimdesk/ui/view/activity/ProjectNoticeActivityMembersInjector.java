/*
 * Injects a ProjectNoticePresenter into a ProjectNoticeActivity. A single provider is captured
 * when the injector is created. Each injectMembers call uses it to fill the activity's presenter
 * field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter;

public final class ProjectNoticeActivityMembersInjector implements MembersInjector<ProjectNoticeActivity> {
  private final Provider<ProjectNoticePresenter> presenterProvider;

  public ProjectNoticeActivityMembersInjector(
      Provider<ProjectNoticePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectNoticeActivity> create(
      Provider<ProjectNoticePresenter> presenterProvider) {
    return new ProjectNoticeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectNoticeActivity instance) {
    // A null activity fails immediately with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
