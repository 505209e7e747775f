/*
 * Builds ApproveDetailPresenter instances for dagger. Each get() constructs a fresh presenter with
 * its no-argument constructor and hands it, with the stored members injector, to
 * dagger.internal.MembersInjectors.injectMembers, so the field values come from whatever injector
 * was given to create or to the constructor.
 */
package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveDetailPresenter and returns dagger.internal.MembersInjectors.a applied to membersInjector
 * and that instance.
 */
public final class ApproveDetailPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ApproveDetailPresenter> membersInjector;

  public ApproveDetailPresenterFactory(dagger.MembersInjector<ApproveDetailPresenter> membersInjector) {
    // The null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public ApproveDetailPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ApproveDetailPresenter());
  }

  public static dagger.internal.Factory<ApproveDetailPresenter> create(
      dagger.MembersInjector<ApproveDetailPresenter> membersInjector) {
    return new ApproveDetailPresenterFactory(membersInjector);
  }
}
