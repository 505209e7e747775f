/*
 * Sets an ImproveMyInfoActivity's presenter field from an ImproveMyInfoPresenter provider passed
 * to create or the constructor. injectMembers must run before the activity calls into presenter.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ImproveMyInfoPresenter;

import javax.inject.Provider;

public final class ImproveMyInfoActivityMembersInjector implements MembersInjector<ImproveMyInfoActivity> {
  private final Provider<ImproveMyInfoPresenter> improveMyInfoPresenterProvider;

  public ImproveMyInfoActivityMembersInjector(
      Provider<ImproveMyInfoPresenter> improveMyInfoPresenterProvider) {
    assert improveMyInfoPresenterProvider != null;
    this.improveMyInfoPresenterProvider = improveMyInfoPresenterProvider;
  }

  public static MembersInjector<ImproveMyInfoActivity> create(
      Provider<ImproveMyInfoPresenter> improveMyInfoPresenterProvider) {
    return new ImproveMyInfoActivityMembersInjector(improveMyInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ImproveMyInfoActivity instance) {
    // Null is rejected with a NullPointerException before the provider is asked for anything, so a
    // failed call does not obtain a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = improveMyInfoPresenterProvider.get();
  }

}
