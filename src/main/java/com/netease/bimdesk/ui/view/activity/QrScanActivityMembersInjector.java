/*
 * Sets the presenter field of a QrScanActivity to a ShortUrlPresenter. The value comes from a
 * provider stored at construction, with one get call per injectMembers invocation.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ShortUrlPresenter;

public final class QrScanActivityMembersInjector implements MembersInjector<QrScanActivity> {
  private final Provider<ShortUrlPresenter> presenterProvider;

  public QrScanActivityMembersInjector(Provider<ShortUrlPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrScanActivity> create(
      Provider<ShortUrlPresenter> presenterProvider) {
    return new QrScanActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrScanActivity instance) {
    // The provider is never asked for a value when the target activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
