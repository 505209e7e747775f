/*
 * Fills the onlineViewer field of an OfficeOnlineActivity from a provider of OnlineViewerView. The
 * provider is supplied to create or the constructor and kept. Each injectMembers call takes one
 * value from it.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.view.contract.OnlineViewerView;

public final class OfficeOnlineActivityMembersInjector implements MembersInjector<OfficeOnlineActivity> {
  private final Provider<OnlineViewerView> presenterProvider;

  public OfficeOnlineActivityMembersInjector(Provider<OnlineViewerView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfficeOnlineActivity> create(
      Provider<OnlineViewerView> presenterProvider) {
    return new OfficeOnlineActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfficeOnlineActivity instance) {
    // Stops a null activity with a NullPointerException before any value is requested from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onlineViewer = presenterProvider.get();
  }
}
