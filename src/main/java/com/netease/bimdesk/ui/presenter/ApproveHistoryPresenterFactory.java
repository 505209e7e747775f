/*
 * Creates ApproveHistoryPresenter objects for dagger. Each get() makes a new presenter and returns
 * the result of dagger.internal.MembersInjectors.injectMembers with the stored members injector,
 * which is where the presenter's view and use case fields are filled.
 */
package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveHistoryPresenter and returns dagger.internal.MembersInjectors.a applied to membersInjector
 * and that instance.
 */
public final class ApproveHistoryPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<ApproveHistoryPresenter> membersInjector;

  public ApproveHistoryPresenterFactory(
      dagger.MembersInjector<ApproveHistoryPresenter> membersInjector) {
    // Enforced only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public ApproveHistoryPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ApproveHistoryPresenter());
  }

  public static dagger.internal.Factory<ApproveHistoryPresenter> create(
      dagger.MembersInjector<ApproveHistoryPresenter> membersInjector) {
    return new ApproveHistoryPresenterFactory(membersInjector);
  }
}
