package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveFileInfoPresenter and returns c.a.c_2.a applied to
 * membersInjector and that instance.
 */
public final class ApproveFileInfoPresenterFactory
    implements c.a.b_2 {
  private final c.b_2<ApproveFileInfoPresenter> membersInjector;

  public ApproveFileInfoPresenterFactory(
      c.b_2<ApproveFileInfoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveFileInfoPresenter get() {
    return c.a.c_2.a(membersInjector, new ApproveFileInfoPresenter());
  }

  public static c.a.b_2<ApproveFileInfoPresenter> create(
      c.b_2<ApproveFileInfoPresenter> membersInjector) {
    return new ApproveFileInfoPresenterFactory(membersInjector);
  }
}
