package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.MarkDetailPresenter;

/**
 * Fills the presenter field of an existing MarkDetailActivity; nothing else is touched.
 */
public final class MarkDetailActivityMembersInjector implements b_2<MarkDetailActivity> {
  private final a_2<MarkDetailPresenter> presenterProvider;

  public MarkDetailActivityMembersInjector(a_2<MarkDetailPresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider surfaces at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<MarkDetailActivity> create(
      a_2<MarkDetailPresenter> presenterProvider) {
    return new MarkDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(MarkDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
