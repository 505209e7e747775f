/*
 * Injects a ProjectJoinPresenter into a JoinProjectActivity. The constructor, reached directly or
 * through create, stores one provider. injectMembers draws a presenter from that provider on each
 * call and assigns it to the presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ProjectJoinPresenter;

public final class JoinProjectActivityMembersInjector implements MembersInjector<JoinProjectActivity> {
  private final Provider<ProjectJoinPresenter> presenterProvider;

  public JoinProjectActivityMembersInjector(Provider<ProjectJoinPresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider leads to a
    // NullPointerException when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JoinProjectActivity> create(
      Provider<ProjectJoinPresenter> presenterProvider) {
    return new JoinProjectActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JoinProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
