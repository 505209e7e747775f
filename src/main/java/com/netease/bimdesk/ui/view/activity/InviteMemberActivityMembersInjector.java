package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.InviteMemberPresenter;

/**
 * Sets the presenter field of an existing InviteMemberActivity from the one provider it holds.
 */
public final class InviteMemberActivityMembersInjector implements b_2<InviteMemberActivity> {
  private final a_2<InviteMemberPresenter> presenterProvider;

  public InviteMemberActivityMembersInjector(a_2<InviteMemberPresenter> presenterProvider) {
    // Active only with assertions enabled; a null provider otherwise fails on injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<InviteMemberActivity> create(
      a_2<InviteMemberPresenter> presenterProvider) {
    return new InviteMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(InviteMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
