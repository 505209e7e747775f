/*
 * Produces NoticesCardPresenter instances for Dagger. get makes a fresh presenter and passes it
 * through the stored injector, which fills its fields before it is returned. create wraps an
 * injector in a new factory.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticesCardPresenterFactory implements Factory<NoticesCardPresenter> {
  @Override
  public NoticesCardPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoticesCardPresenter());
  }

  private final MembersInjector<NoticesCardPresenter> membersInjector;

  public NoticesCardPresenterFactory(MembersInjector<NoticesCardPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<NoticesCardPresenter> create(MembersInjector<NoticesCardPresenter> membersInjector) {
    return new NoticesCardPresenterFactory(membersInjector);
  }

}
