/*
 * Supplies FolderCreationProxy instances: each get asks the view provider for a view and
 * constructs a new proxy around it, with no field injection needed.
 */
package com.netease.bimdesk.ui.view.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.netease.bimdesk.ui.view.contract.FragmentTabView;

public final class FolderCreationProxy_Factory<T extends FragmentTabView> implements Factory<FolderCreationProxy<T>> {
  private final Provider<T> viewProvider;

  public FolderCreationProxy_Factory(Provider<T> viewProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FolderCreationProxy<T> get() {  
    return new FolderCreationProxy<T>(viewProvider.get());
  }

  public static <T extends FragmentTabView> Factory<FolderCreationProxy<T>> create(Provider<T> viewProvider) {  
    return new FolderCreationProxy_Factory<T>(viewProvider);
  }
}
