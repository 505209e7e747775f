/*
 * Supplies a ProjectDetailHomeActivity with a ProjectDetailHomePresenter. One provider is kept
 * from create or the constructor. Each injectMembers call asks it for a presenter and stores it in
 * the presenter field, replacing any earlier value.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenter;

public final class ProjectDetailHomeActivityMembersInjector implements MembersInjector<ProjectDetailHomeActivity> {
  private final Provider<ProjectDetailHomePresenter> presenterProvider;

  public ProjectDetailHomeActivityMembersInjector(
      Provider<ProjectDetailHomePresenter> presenterProvider) {
    // Checked only when Java assertions are on. Without them, a null provider passes silently
    // until injection calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectDetailHomeActivity> create(
      Provider<ProjectDetailHomePresenter> presenterProvider) {
    return new ProjectDetailHomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
