/*
 * Gives an InviteMemberActivity its InviteMemberPresenter. The provider is stored when create or
 * the constructor runs. Every injectMembers call fetches one presenter from it and writes it into
 * the activity's presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.InviteMemberPresenter;

public final class InviteMemberActivityMembersInjector implements MembersInjector<InviteMemberActivity> {
  private final Provider<InviteMemberPresenter> presenterProvider;

  public InviteMemberActivityMembersInjector(Provider<InviteMemberPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteMemberActivity> create(
      Provider<InviteMemberPresenter> presenterProvider) {
    return new InviteMemberActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    // Rejecting null here means a missing activity fails at once, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
