package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.view.contract.OnlineViewerView;

/**
 * Fills the presenter field of an existing OfficeOnlineActivity; the provider is typed
 * OnlineViewerView.
 */
public final class OfficeOnlineActivityMembersInjector implements b_2<OfficeOnlineActivity> {
  private final a_2<OnlineViewerView> presenterProvider;

  public OfficeOnlineActivityMembersInjector(a_2<OnlineViewerView> presenterProvider) {
    // Effective only with assertions enabled; a null provider otherwise fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<OfficeOnlineActivity> create(
      a_2<OnlineViewerView> presenterProvider) {
    return new OfficeOnlineActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(OfficeOnlineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
