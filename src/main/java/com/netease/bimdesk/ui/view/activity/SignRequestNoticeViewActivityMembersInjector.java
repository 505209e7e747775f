package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenter;

/**
 * Sets the presenter field of an existing SignRequestNoticeViewActivity from a
 * SignRequestNoticePresenter provider.
 */
public final class SignRequestNoticeViewActivityMembersInjector implements b_2<SignRequestNoticeViewActivity> {
  private final a_2<SignRequestNoticePresenter> presenterProvider;

  public SignRequestNoticeViewActivityMembersInjector(
      a_2<SignRequestNoticePresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider passes here and fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<SignRequestNoticeViewActivity> create(
      a_2<SignRequestNoticePresenter> presenterProvider) {
    return new SignRequestNoticeViewActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(SignRequestNoticeViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
