package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveHistoryPresenter and returns c.a.c_2.a applied to membersInjector
 * and that instance.
 */
public final class ApproveHistoryPresenterFactory
    implements c.a.b_2 {
  private final c.b_2<ApproveHistoryPresenter> membersInjector;

  public ApproveHistoryPresenterFactory(
      c.b_2<ApproveHistoryPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveHistoryPresenter get() {
    return c.a.c_2.a(membersInjector, new ApproveHistoryPresenter());
  }

  public static c.a.b_2<ApproveHistoryPresenter> create(
      c.b_2<ApproveHistoryPresenter> membersInjector) {
    return new ApproveHistoryPresenterFactory(membersInjector);
  }
}
