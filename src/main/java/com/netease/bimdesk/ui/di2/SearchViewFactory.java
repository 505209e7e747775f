/*
 * Each instance holds exactly one of two modules, fixed by the constructor used. get checks which
 * one is set and delegates to it, and the two static create overloads pick the constructor from
 * the argument's compile-time type.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.PagedResourceView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;

/**
 * Provides the search view of either module it is built with: the SearchActivity's paged view or
 * the user-list selector's search view.
 */
public final class SearchViewFactory implements dagger.internal.Factory {
  /**
   * Set only by the first constructor and left null by the second.
   */
  private final SearchActivityComponent.SearchActivityModule module;

  /**
   * Set only by the second constructor and left null by the first, which makes it the marker get
   * uses to choose a branch.
   */
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule selectorModule;

  public SearchViewFactory(SearchActivityComponent.SearchActivityModule module) {
    // The asserts run only with assertions enabled; the other field is then set to null on purpose
    // so the branch in get is decided.
    assert module != null;
    this.module = module;
    this.selectorModule = null;
  }

  public SearchViewFactory(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    assert module != null;
    this.module = null;
    this.selectorModule = module;
  }

  public Object get() {
    // A factory built from a SearchActivityModule always has a null selectorModule and goes
    // straight to the final return.
    if (selectorModule != null) {
      return dagger.internal.Preconditions.checkNotNull(
          selectorModule.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
    // Reached only when module is the non-null field, and checkNotNull turns a null view into a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PagedResourceView> create(SearchActivityComponent.SearchActivityModule module) {
    return new SearchViewFactory(module);
  }

  public static dagger.internal.Factory<UserSearchView> create(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    return new SearchViewFactory(module);
  }
}
