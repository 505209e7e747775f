/*
 * Supplies a QrScanView from a QrScanActivityModule by calling the module's provideView on each
 * get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.QrScanView;

public final class QrScanViewFactory implements dagger.internal.Factory {
  private final QrScanActivityComponent.QrScanActivityModule module;

  public QrScanViewFactory(QrScanActivityComponent.QrScanActivityModule module) {
    // This assert is skipped unless assertions are enabled, so a null module is otherwise stored.
    assert module != null;
    this.module = module;
  }


  public QrScanView get() {
    // checkNotNull turns a null view into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<QrScanView> create(QrScanActivityComponent.QrScanActivityModule module) {
    return new QrScanViewFactory(module);
  }
}
