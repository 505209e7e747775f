/*
 * Dagger factory that creates a new SmsLoginPresenter on every get and injects its fragment and
 * use cases through the stored MembersInjector before returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SmsLoginPresenterFactory implements Factory<SmsLoginPresenter> {
  private final MembersInjector<SmsLoginPresenter> membersInjector;

  public SmsLoginPresenterFactory(MembersInjector<SmsLoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SmsLoginPresenter get() {
    return createPresenter();
  }

  public SmsLoginPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new SmsLoginPresenter());
  }

  public static Factory<SmsLoginPresenter> create(
      MembersInjector<SmsLoginPresenter> membersInjector) {
    // Static creator for the generated wiring, equivalent to the constructor.
    return new SmsLoginPresenterFactory(membersInjector);
  }
}
