/*
 * Provides a NoticeApproveMemberActivity with an ApproveMemberPresenter. The injector holds one
 * provider from construction onward. It calls get on that provider once per injectMembers call and
 * stores the result in the activity's presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ApproveMemberPresenter;

public final class NoticeApproveMemberActivityMembersInjector implements MembersInjector<NoticeApproveMemberActivity> {
  private final Provider<ApproveMemberPresenter> presenterProvider;

  public NoticeApproveMemberActivityMembersInjector(
      Provider<ApproveMemberPresenter> presenterProvider) {
    // This assert checks for a null provider only under enabled assertions. Otherwise the problem
    // shows up when injectMembers first runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeApproveMemberActivity> create(
      Provider<ApproveMemberPresenter> presenterProvider) {
    return new NoticeApproveMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeApproveMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
