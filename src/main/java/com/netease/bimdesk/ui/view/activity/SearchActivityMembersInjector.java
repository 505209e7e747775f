package com.netease.bimdesk.ui.view.activity;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ResourcesPresenter2;
import com.netease.bimdesk.ui.view.adapter.SearchResultAdapter;

/**
 * Fills presenter and adapter on an existing SearchActivity, each from its own provider.
 */
public final class SearchActivityMembersInjector implements b_2<SearchActivity> {
  private final a_2<ResourcesPresenter2> presenterProvider;

  private final a_2<SearchResultAdapter> adapterProvider;

  public SearchActivityMembersInjector(
      a_2<ResourcesPresenter2> presenterProvider, 
      a_2<SearchResultAdapter> adapterProvider) {
    // Both asserts apply only with assertions enabled; a null provider otherwise fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static b_2<SearchActivity> create(
      a_2<ResourcesPresenter2> presenterProvider, 
      a_2<SearchResultAdapter> adapterProvider) {
    return new SearchActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void a(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.adapter = adapterProvider.b();
  }
}
