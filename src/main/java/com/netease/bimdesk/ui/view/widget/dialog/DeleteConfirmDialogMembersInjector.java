/*
 * Assigns the presenter field of a DeleteConfirmDialog from a Provider when its component injects
 * it; create only wraps the constructor.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteConfirmDialogMembersInjector implements MembersInjector<DeleteConfirmDialog> {
  private final Provider<PrjActionDialogPresenter> presenterProvider;

  public DeleteConfirmDialogMembersInjector(Provider<PrjActionDialogPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteConfirmDialog> create(Provider<PrjActionDialogPresenter> presenterProvider) {  
      return new DeleteConfirmDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteConfirmDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each call; sharing of the presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

}
