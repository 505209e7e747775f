package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveDetailPresenter and returns c.a.c_2.a applied to membersInjector
 * and that instance.
 */
public final class ApproveDetailPresenterFactory implements c.a.b_2 {
  private final c.b_2<ApproveDetailPresenter> membersInjector;

  public ApproveDetailPresenterFactory(c.b_2<ApproveDetailPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveDetailPresenter get() {
    return c.a.c_2.a(membersInjector, new ApproveDetailPresenter());
  }

  public static c.a.b_2<ApproveDetailPresenter> create(
      c.b_2<ApproveDetailPresenter> membersInjector) {
    return new ApproveDetailPresenterFactory(membersInjector);
  }
}
