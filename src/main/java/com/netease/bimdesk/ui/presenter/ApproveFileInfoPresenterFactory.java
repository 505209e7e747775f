/*
 * Supplies ApproveFileInfoPresenter objects for dagger. Each get() creates a fresh presenter and
 * passes it, with the stored injector, to dagger.internal.MembersInjectors.injectMembers, which
 * has that injector set the use case and activity fields before the presenter is returned.
 */
package com.netease.bimdesk.ui.presenter;

/**
 * Each get() builds a new ApproveFileInfoPresenter and returns dagger.internal.MembersInjectors.a applied to
 * membersInjector and that instance.
 */
public final class ApproveFileInfoPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<ApproveFileInfoPresenter> membersInjector;

  public ApproveFileInfoPresenterFactory(
      dagger.MembersInjector<ApproveFileInfoPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public ApproveFileInfoPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ApproveFileInfoPresenter());
  }

  public static dagger.internal.Factory<ApproveFileInfoPresenter> create(
      dagger.MembersInjector<ApproveFileInfoPresenter> membersInjector) {
    return new ApproveFileInfoPresenterFactory(membersInjector);
  }
}
