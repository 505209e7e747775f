/*
 * Assigns the presenter field of a HideConfirmDialog from a Provider when its component injects
 * it; create only wraps the constructor.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HideConfirmDialogMembersInjector implements MembersInjector<HideConfirmDialog> {
  private final Provider<PrjActionDialogPresenter> presenterProvider;

  public HideConfirmDialogMembersInjector(Provider<PrjActionDialogPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HideConfirmDialog> create(Provider<PrjActionDialogPresenter> presenterProvider) {  
      return new HideConfirmDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HideConfirmDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() each time, so whether dialogs share a presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

}
