package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveTaskPresenter and returns c.a.c_2.a applied to membersInjector
 * and that instance.
 */
public final class ApproveTaskPresenterFactory
    implements c.a.b_2 {
  private final c.b_2<ApproveTaskPresenter> membersInjector;

  public ApproveTaskPresenterFactory(
      c.b_2<ApproveTaskPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveTaskPresenter get() {
    return c.a.c_2.a(membersInjector, new ApproveTaskPresenter());
  }

  public static c.a.b_2<ApproveTaskPresenter> create(
      c.b_2<ApproveTaskPresenter> membersInjector) {
    return new ApproveTaskPresenterFactory(membersInjector);
  }
}
