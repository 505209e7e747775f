/*
 * Injects a SignRequestNoticePresenter into the mPresenter field of a
 * SignRequestNoticeViewActivity. The provider is kept from create or the constructor. Each
 * injectMembers call pulls one presenter from it and assigns it.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenter;

public final class SignRequestNoticeViewActivityMembersInjector implements MembersInjector<SignRequestNoticeViewActivity> {
  private final Provider<SignRequestNoticePresenter> presenterProvider;

  public SignRequestNoticeViewActivityMembersInjector(
      Provider<SignRequestNoticePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignRequestNoticeViewActivity> create(
      Provider<SignRequestNoticePresenter> presenterProvider) {
    return new SignRequestNoticeViewActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignRequestNoticeViewActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched, so
    // no presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }
}
