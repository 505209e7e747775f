/*
 * Dagger factory for a PtrHandler. Each get() pulls a UserSearchView from headerViewProvider, then
 * a DialogView from footerViewProvider, and passes both to the module's
 * createPullToRefreshHandler. The order of the arguments matters: the UserSearchView goes first
 * and the DialogView second, as the module method's parameters expect.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PtrFrameFactory implements Factory<in.srain.cube.views.ptr.PtrHandler> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  private final Provider<UserSearchView> headerViewProvider;

  private final Provider<DialogView> footerViewProvider;

  public PtrFrameFactory(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<UserSearchView> headerViewProvider,
      Provider<DialogView> footerViewProvider) {  
    assert module != null;
    this.module = module;
    assert headerViewProvider != null;
    this.headerViewProvider = headerViewProvider;
    assert footerViewProvider != null;
    this.footerViewProvider = footerViewProvider;
  }

  @Override
  public in.srain.cube.views.ptr.PtrHandler get() {  
    // If the module returns a null handler, this throws NullPointerException, so
    // createPullToRefreshHandler must always return one.
    return Preconditions.checkNotNull(
        module.createPullToRefreshHandler(headerViewProvider.get(), footerViewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<in.srain.cube.views.ptr.PtrHandler> create(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<UserSearchView> headerViewProvider,
      Provider<DialogView> footerViewProvider) {  
    return new PtrFrameFactory(module, headerViewProvider, footerViewProvider);
  }
}
