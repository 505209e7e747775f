/*
 * Dagger factory that creates a new SignRequestNoticePresenter on each get() and runs the given
 * members injector on it before returning it, since the presenter's fields are set only from
 * outside.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignRequestNoticePresenterFactory implements Factory<SignRequestNoticePresenter> {
  private final MembersInjector<SignRequestNoticePresenter> membersInjector;

  public SignRequestNoticePresenterFactory(MembersInjector<SignRequestNoticePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SignRequestNoticePresenter get() {
    // Until injection both fields are null, and either presenter method would throw.
    return MembersInjectors.injectMembers(membersInjector, new SignRequestNoticePresenter());
  }

  public static Factory<SignRequestNoticePresenter> create(MembersInjector<SignRequestNoticePresenter> membersInjector) {
    return new SignRequestNoticePresenterFactory(membersInjector);
  }
}
