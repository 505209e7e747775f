package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.PagedResourceView;

public final class SearchViewFactory implements c.a.b_2 {
  private final SearchActivityComponent.SearchActivityModule module;

  public SearchViewFactory(SearchActivityComponent.SearchActivityModule module) {
    // Checked only with assertions enabled; a null module otherwise throws NullPointerException on
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public PagedResourceView get() {
    // provideView is called again on each get().
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<PagedResourceView> create(SearchActivityComponent.SearchActivityModule module) {
    return new SearchViewFactory(module);
  }
}
