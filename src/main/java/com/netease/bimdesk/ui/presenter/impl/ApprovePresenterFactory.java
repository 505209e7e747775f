package com.netease.bimdesk.ui.presenter.impl;

/**
 * Each call builds a new ApprovePresenter and passes it with the provider to c.a.c_2.a; nothing is
 * cached.
 */
@SuppressWarnings("all")
public final class ApprovePresenterFactory implements c.a.b_2<ApprovePresenter> {
  
  private final c.b_2<ApprovePresenter> provider;
  
  @Override
  public ApprovePresenter b() {
    return createInstance();
  }
  
  /**
   * Asserts run only with -ea, so otherwise a null provider is not caught here.
   */
  public ApprovePresenterFactory(c.b_2<ApprovePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }
  
  public ApprovePresenter createInstance() {
    return c.a.c_2.a(provider, new ApprovePresenter());
  }

  /**
   * Creates a factory for {@link ApprovePresenter} instances.
   */
  public static c.a.b_2<ApprovePresenter> create(c.b_2<ApprovePresenter> provider) {
    return new ApprovePresenterFactory(provider);
  }

  
}
