package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.UserSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<UserSearchView> {
  private final UserListSelectorInjector.UserListSelectorActivityModule module;

  public SearchViewFactory(UserListSelectorInjector.UserListSelectorActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UserSearchView get() {  
    return Preconditions.checkNotNull(
        module.getSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSearchView> create(UserListSelectorInjector.UserListSelectorActivityModule module) {  
    return new SearchViewFactory(module);
  }
}
