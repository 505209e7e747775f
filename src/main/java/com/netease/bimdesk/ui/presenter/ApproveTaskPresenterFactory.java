/*
 * Makes ApproveTaskPresenter objects for dagger. Each get() creates a new presenter and passes it,
 * with the stored injector, to dagger.internal.MembersInjectors.injectMembers, which fills its
 * view and both use case fields through that injector.
 */
package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveTaskPresenter and returns dagger.internal.MembersInjectors.a applied to membersInjector
 * and that instance.
 */
public final class ApproveTaskPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<ApproveTaskPresenter> membersInjector;

  public ApproveTaskPresenterFactory(
      dagger.MembersInjector<ApproveTaskPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public ApproveTaskPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ApproveTaskPresenter());
  }

  public static dagger.internal.Factory<ApproveTaskPresenter> create(
      dagger.MembersInjector<ApproveTaskPresenter> membersInjector) {
    return new ApproveTaskPresenterFactory(membersInjector);
  }
}
