/*
 * Dagger provider for ApproveMemberPresenter: each get() builds a new presenter with the
 * no-argument constructor and then fills its fields through the stored MembersInjector, so every
 * caller gets its own injected instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveMemberPresenterFactory implements Factory<ApproveMemberPresenter> {

  private final MembersInjector<ApproveMemberPresenter> membersInjector;

  public ApproveMemberPresenterFactory(MembersInjector<ApproveMemberPresenter> membersInjector) {
    // This null check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /*
   * (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public ApproveMemberPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveMemberPresenter());
  }

  public static Factory<ApproveMemberPresenter> create(MembersInjector<ApproveMemberPresenter> membersInjector) {
    return new ApproveMemberPresenterFactory(membersInjector);
  }

}
