/*
 * Assigns the presenter field of an ArchiveConfirmDialog from a Provider when the dialog's
 * component injects it; create only wraps the constructor.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveConfirmDialogMembersInjector implements MembersInjector<ArchiveConfirmDialog> {
  private final Provider<PrjActionDialogPresenter> presenterProvider;

  public ArchiveConfirmDialogMembersInjector(Provider<PrjActionDialogPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArchiveConfirmDialog> create(Provider<PrjActionDialogPresenter> presenterProvider) {  
      return new ArchiveConfirmDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArchiveConfirmDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the dialog gets a shared presenter depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

}
