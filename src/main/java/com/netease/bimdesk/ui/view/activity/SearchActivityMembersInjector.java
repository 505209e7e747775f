/*
 * Provides a SearchActivity with a SearchPresenter and a SearchResultAdapter. Both providers are
 * stored by the constructor, which create forwards to. Each injectMembers call takes one value
 * from each provider and assigns them to presenter and adapter, in that order.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.SearchPresenter;
import com.netease.bimdesk.ui.view.adapter.SearchResultAdapter;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<SearchResultAdapter> adapterProvider;

  public SearchActivityMembersInjector(
      Provider<SearchPresenter> presenterProvider, 
      Provider<SearchResultAdapter> adapterProvider) {
    // Null providers are caught here only with assertions enabled; otherwise they fail at
    // injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> presenterProvider, 
      Provider<SearchResultAdapter> adapterProvider) {
    return new SearchActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter. If the adapter provider throws, the presenter has
    // already been assigned.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
