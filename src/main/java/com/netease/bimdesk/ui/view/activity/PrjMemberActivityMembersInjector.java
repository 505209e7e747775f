/*
 * Injects a ProjectMemberPresenter into a PrjMemberActivity. The presenter provider is stored at
 * construction. Every injectMembers call reads a presenter from it and writes it into the
 * activity's presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ProjectMemberPresenter;

public final class PrjMemberActivityMembersInjector implements MembersInjector<PrjMemberActivity> {
  private final Provider<ProjectMemberPresenter> presenterProvider;

  public PrjMemberActivityMembersInjector(Provider<ProjectMemberPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrjMemberActivity> create(
      Provider<ProjectMemberPresenter> presenterProvider) {
    return new PrjMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrjMemberActivity instance) {
    // A null activity is refused up front, so the provider is not called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
