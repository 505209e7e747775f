/*
 * Wires a MarkDetailPresenter into a MarkDetailActivity. The provider passed to create or the
 * constructor is kept for the injector's lifetime. Each injectMembers call uses it once to fill
 * the activity's presenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.MarkDetailPresenter;

public final class MarkDetailActivityMembersInjector implements MembersInjector<MarkDetailActivity> {
  private final Provider<MarkDetailPresenter> presenterProvider;

  public MarkDetailActivityMembersInjector(Provider<MarkDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarkDetailActivity> create(
      Provider<MarkDetailPresenter> presenterProvider) {
    return new MarkDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarkDetailActivity instance) {
    // The null target is caught before get is called, so the provider is never consulted for a
    // missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
