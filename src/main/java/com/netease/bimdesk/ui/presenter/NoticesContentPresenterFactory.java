/*
 * Creates NoticesContentPresenter instances for Dagger. Each get call constructs a new presenter
 * and runs on it the injector given at construction, so the caller receives a presenter whose
 * fields that injector has set. create just wraps the constructor.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticesContentPresenterFactory implements Factory<NoticesContentPresenter> {

  private final MembersInjector<NoticesContentPresenter> membersInjector;

  public NoticesContentPresenterFactory(MembersInjector<NoticesContentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /*
   * (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public NoticesContentPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoticesContentPresenter());
  }

  public static Factory<NoticesContentPresenter> create(MembersInjector<NoticesContentPresenter> membersInjector) {
    return new NoticesContentPresenterFactory(membersInjector);
  }

}
