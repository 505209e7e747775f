package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ShortUrlPresenter;

/**
 * Gives an existing QrScanActivity its ShortUrlPresenter through the presenter field.
 */
public final class QrScanActivityMembersInjector implements b_2<QrScanActivity> {
  private final a_2<ShortUrlPresenter> presenterProvider;

  public QrScanActivityMembersInjector(a_2<ShortUrlPresenter> presenterProvider) {
    // Enforced only with assertions on; a null provider otherwise fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<QrScanActivity> create(
      a_2<ShortUrlPresenter> presenterProvider) {
    return new QrScanActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(QrScanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
