package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.PagedResourceView;

public final class SearchViewFactory implements dagger.internal.Factory {
  private final SearchActivityComponent.SearchActivityModule module;

  public SearchViewFactory(SearchActivityComponent.SearchActivityModule module) {
    // Checked only with assertions enabled; a null module otherwise throws NullPointerException on
    // get().
    assert module != null;
    this.module = module;
  }


  public PagedResourceView get() {
    // provideView is called again on each get().
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PagedResourceView> create(SearchActivityComponent.SearchActivityModule module) {
    return new SearchViewFactory(module);
  }
}
