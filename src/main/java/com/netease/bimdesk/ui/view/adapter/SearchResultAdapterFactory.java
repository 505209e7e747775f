/*
 * Dagger factory that hands out SearchResultAdapter instances with the members injector already
 * applied, so injected fields are set before the adapter is used.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new SearchResultAdapter and runs the members injector on it before
 * returning it.
 */
public final class SearchResultAdapterFactory implements Factory<SearchResultAdapter> {
  private final MembersInjector<SearchResultAdapter> membersInjector;

  public SearchResultAdapterFactory(MembersInjector<SearchResultAdapter> membersInjector) {
    // The assert only runs when the JVM has assertions enabled. Otherwise a null injector is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchResultAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchResultAdapter());
  }

  public static Factory<SearchResultAdapter> create(MembersInjector<SearchResultAdapter> membersInjector) {
    return new SearchResultAdapterFactory(membersInjector);
  }
}
