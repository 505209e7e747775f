/*
 * Assigns the presenter field of a CreateFolderDialog from a Provider when its component injects
 * it; create only wraps the constructor.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.ResourceCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFolderDialogMembersInjector implements MembersInjector<CreateFolderDialog> {
  private final Provider<ResourceCreatePresenter> presenterProvider;

  public CreateFolderDialogMembersInjector(Provider<ResourceCreatePresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateFolderDialog> create(Provider<ResourceCreatePresenter> presenterProvider) {  
      return new CreateFolderDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateFolderDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each call; whether the presenter is shared depends on the provider.
    instance.presenter = presenterProvider.get();
  }

}
