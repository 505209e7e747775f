/*
 * Dagger factory whose get builds a new InviteMemberPresenter and runs the stored MembersInjector
 * on it, so its activity and QR-code use case are set before the caller receives it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InviteMemberPresenterFactory implements Factory<InviteMemberPresenter> {
  private final MembersInjector<InviteMemberPresenter> membersInjector;

  public InviteMemberPresenterFactory(MembersInjector<InviteMemberPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InviteMemberPresenter get() {
    return createPresenter();
  }

  public InviteMemberPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new InviteMemberPresenter());
  }

  public static Factory<InviteMemberPresenter> create(
      MembersInjector<InviteMemberPresenter> membersInjector) {
    // Static creator used by the generated wiring, equivalent to the constructor.
    return new InviteMemberPresenterFactory(membersInjector);
  }
}
