/*
 * Fills the presenter field of a RenameResourceDialog from a Dagger Provider; create only wraps
 * the constructor, and injectMembers must run on an existing dialog before anything reads its
 * presenter field.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.ui.presenter.ResourcesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RenameResourceDialog_MembersInjector implements MembersInjector<RenameResourceDialog> {
  private final Provider<ResourcesPresenter> presenterProvider;

  public RenameResourceDialog_MembersInjector(Provider<ResourcesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenameResourceDialog> create(Provider<ResourcesPresenter> presenterProvider) {
    return new RenameResourceDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RenameResourceDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether two dialogs share one presenter depends
    // on that provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
