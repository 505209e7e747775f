package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.impl.ApprovePresenter;

/**
 * Fills the presenter field of an ApprovalDetailActivity that already exists; it never creates
 * one.
 */
public final class ApprovalDetailActivityMembersInjector implements b_2<ApprovalDetailActivity> {
  private final a_2<ApprovePresenter> presenterProvider;

  public ApprovalDetailActivityMembersInjector(a_2<ApprovePresenter> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<ApprovalDetailActivity> create(
      a_2<ApprovePresenter> presenterProvider) {
    return new ApprovalDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ApprovalDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
