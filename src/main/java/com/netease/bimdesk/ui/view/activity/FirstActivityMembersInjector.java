/*
 * Sets a FirstActivity's mPresenter field from a FirstEntryPresenter provider held since
 * construction. Call injectMembers before the activity reads mPresenter.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.impl.FirstEntryPresenter;

import javax.inject.Provider;

public final class FirstActivityMembersInjector implements MembersInjector<FirstActivity> {
  private final Provider<FirstEntryPresenter> firstActivityPresenterProvider;

  public FirstActivityMembersInjector(
      Provider<FirstEntryPresenter> firstActivityPresenterProvider) {
    assert firstActivityPresenterProvider != null;
    this.firstActivityPresenterProvider = firstActivityPresenterProvider;
  }

  public static MembersInjector<FirstActivity> create(
      Provider<FirstEntryPresenter> firstActivityPresenterProvider) {
    return new FirstActivityMembersInjector(firstActivityPresenterProvider);
  }

  @Override
  public void injectMembers(FirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches a value from the provider, so injecting twice replaces mPresenter with
    // whatever the provider returns the second time.
    instance.mPresenter = firstActivityPresenterProvider.get();
  }

}
