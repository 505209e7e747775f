/*
 * Supplies ApproveNoticesPresenter instances for Dagger. get builds a presenter with its
 * no-argument constructor and passes it through the injector held since construction, which fills
 * its fields before it is returned. create is the static way to build the factory.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveNoticesPresenterFactory implements Factory<ApproveNoticesPresenter> {

  private final MembersInjector<ApproveNoticesPresenter> membersInjector;

  public ApproveNoticesPresenterFactory(MembersInjector<ApproveNoticesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /*
   * (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public ApproveNoticesPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveNoticesPresenter());
  }

  public static Factory<ApproveNoticesPresenter> create(MembersInjector<ApproveNoticesPresenter> membersInjector) {
    return new ApproveNoticesPresenterFactory(membersInjector);
  }

}
