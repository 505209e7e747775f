/*
 * Supplies an ApprovalDetailActivity with its ApprovePresenter. The provider is fixed when the
 * injector is built through the constructor or create. Each injectMembers call then pulls one
 * presenter from that provider and assigns it to the activity's presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.impl.ApprovePresenter;

public final class ApprovalDetailActivityMembersInjector implements MembersInjector<ApprovalDetailActivity> {
  private final Provider<ApprovePresenter> presenterProvider;

  public ApprovalDetailActivityMembersInjector(Provider<ApprovePresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled. Without them, a null provider is
    // stored anyway and fails with a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApprovalDetailActivity> create(
      Provider<ApprovePresenter> presenterProvider) {
    return new ApprovalDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApprovalDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
