/*
 * Produces UserProfilePresenter objects for dagger. Each get() creates one with the no-argument
 * constructor and returns it after dagger.internal.MembersInjectors.injectMembers has run the
 * stored injector on it, so its fields are filled before any caller sees it.
 */
package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new UserProfilePresenter and returns dagger.internal.MembersInjectors.a applied to membersInjector
 * and that instance.
 */
public final class UserProfilePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<UserProfilePresenter> membersInjector;

  public UserProfilePresenterFactory(dagger.MembersInjector<UserProfilePresenter> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public UserProfilePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new UserProfilePresenter());
  }

  public static dagger.internal.Factory<UserProfilePresenter> create(
      dagger.MembersInjector<UserProfilePresenter> membersInjector) {
    return new UserProfilePresenterFactory(membersInjector);
  }
}
