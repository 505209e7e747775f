/*
 * Dagger members injector for QuitPrjConfirmDialog. injectMembers asks the provider for a
 * presenter on each call and assigns it to the dialog's public field.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuitPrjConfirmDialogMembersInjector implements MembersInjector<QuitPrjConfirmDialog> {
  /**
   * Supplies the presenter; the constructor asserts it is not null.
   */
  private final Provider<PrjActionDialogPresenter> presenterProvider;

  public QuitPrjConfirmDialogMembersInjector(Provider<PrjActionDialogPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuitPrjConfirmDialog> create(Provider<PrjActionDialogPresenter> presenterProvider) {  
      return new QuitPrjConfirmDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuitPrjConfirmDialog instance) {  
    // A null dialog fails fast with a NullPointerException instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
