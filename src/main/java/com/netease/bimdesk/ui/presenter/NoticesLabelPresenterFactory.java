/*
 * Supplies NoticesLabelPresenter instances for Dagger. get constructs a presenter with the
 * no-argument constructor and hands it to the stored members injector, returning it once its
 * fields are filled. create is a static shortcut for the constructor.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticesLabelPresenterFactory implements Factory<NoticesLabelPresenter> {

  private final MembersInjector<NoticesLabelPresenter> membersInjector;

  public NoticesLabelPresenterFactory(MembersInjector<NoticesLabelPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /*
   * (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public NoticesLabelPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoticesLabelPresenter());
  }

  public static Factory<NoticesLabelPresenter> create(MembersInjector<NoticesLabelPresenter> membersInjector) {
    return new NoticesLabelPresenterFactory(membersInjector);
  }

}
