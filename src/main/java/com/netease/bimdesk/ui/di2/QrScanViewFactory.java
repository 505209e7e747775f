package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.QrScanView;

public final class QrScanViewFactory implements c.a.b_2 {
  private final QrScanActivityComponent.QrScanActivityModule module;

  public QrScanViewFactory(QrScanActivityComponent.QrScanActivityModule module) {
    // Checked only with assertions enabled; a null module otherwise throws NullPointerException on
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public QrScanView get() {
    // provideView is called again on every get().
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<QrScanView> create(QrScanActivityComponent.QrScanActivityModule module) {
    return new QrScanViewFactory(module);
  }
}
