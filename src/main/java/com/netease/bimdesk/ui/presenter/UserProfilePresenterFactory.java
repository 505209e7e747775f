package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new UserProfilePresenter and returns c.a.c_2.a applied to membersInjector
 * and that instance.
 */
public final class UserProfilePresenterFactory implements c.a.b_2 {
  private final c.b_2<UserProfilePresenter> membersInjector;

  public UserProfilePresenterFactory(c.b_2<UserProfilePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public UserProfilePresenter get() {
    return c.a.c_2.a(membersInjector, new UserProfilePresenter());
  }

  public static c.a.b_2<UserProfilePresenter> create(
      c.b_2<UserProfilePresenter> membersInjector) {
    return new UserProfilePresenterFactory(membersInjector);
  }
}
