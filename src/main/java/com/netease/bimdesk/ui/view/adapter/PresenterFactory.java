/*
 * Builds a new IndexSelectPrjMemberAdapter on each get(), passing the Activity the provider
 * supplies at that moment to its constructor and then running the members injector on it, so
 * injected fields are set only after construction.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<IndexSelectPrjMemberAdapter> {
  private final MembersInjector<IndexSelectPrjMemberAdapter> membersInjector;
  private final Provider<Activity> provider;
  private static final boolean assertionsOff;
  static {
    assertionsOff = true;}

  @Override
  public IndexSelectPrjMemberAdapter get() {
    return newInstance();
  }

  public PresenterFactory(MembersInjector<IndexSelectPrjMemberAdapter> membersInjector,
      Provider<Activity> provider) {
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;assert assertionsOff || provider != null;
    this.provider = provider;
  }

  public IndexSelectPrjMemberAdapter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new IndexSelectPrjMemberAdapter(provider.get()));
  }

  /**
   * Static entry point equal to the constructor, typed as Factory so callers depend only on get().
   */
  public static Factory<IndexSelectPrjMemberAdapter> create(
      MembersInjector<IndexSelectPrjMemberAdapter> membersInjector,
      Provider<Activity> provider) {
    return new PresenterFactory(membersInjector, provider);
  }
}
