package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ApproveMemberPresenter;

/**
 * Sets the presenter field of an existing NoticeApproveMemberActivity from its
 * ApproveMemberPresenter provider.
 */
public final class NoticeApproveMemberActivityMembersInjector implements b_2<NoticeApproveMemberActivity> {
  private final a_2<ApproveMemberPresenter> presenterProvider;

  public NoticeApproveMemberActivityMembersInjector(
      a_2<ApproveMemberPresenter> presenterProvider) {
    // With assertions disabled this check is skipped, and a null provider fails only at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<NoticeApproveMemberActivity> create(
      a_2<ApproveMemberPresenter> presenterProvider) {
    return new NoticeApproveMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(NoticeApproveMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
