/*
 * Dagger factory that builds a fresh ImproveMyInfoPresenter on every get and fills its fields
 * through the stored MembersInjector before returning it, so callers receive an injected instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImproveMyInfoPresenterFactory implements Factory<ImproveMyInfoPresenter> {
  private final MembersInjector<ImproveMyInfoPresenter> membersInjector;

  public ImproveMyInfoPresenterFactory(MembersInjector<ImproveMyInfoPresenter> membersInjector) {
    // A Java assert is only evaluated when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ImproveMyInfoPresenter get() {
    return createPresenter();
  }

  public ImproveMyInfoPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new ImproveMyInfoPresenter());
  }

  public static Factory<ImproveMyInfoPresenter> create(
      MembersInjector<ImproveMyInfoPresenter> membersInjector) {
    // Static creator for the generated component wiring, equivalent to the constructor.
    return new ImproveMyInfoPresenterFactory(membersInjector);
  }
}
