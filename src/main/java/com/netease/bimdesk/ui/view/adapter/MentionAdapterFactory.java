/*
 * Lets the injector build MentionAdapter through the static create. Each adapter receives an
 * Activity and a MentionViewHolderFactory from providers and then has its members injected.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.app.Activity;

/**
 * Each get() builds a new MentionAdapter from the activity and view-holder factory providers. It
 * then hands the adapter with membersInjector to dagger.internal.MembersInjectors.a and returns that result.
 */
public final class MentionAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MentionAdapter> membersInjector;
  private final javax.inject.Provider<Activity> activityProvider;
  private final javax.inject.Provider<MentionAdapter.MentionViewHolderFactory> factoryProvider;

  public MentionAdapterFactory(
      dagger.MembersInjector<MentionAdapter> membersInjector,
      javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<MentionAdapter.MentionViewHolderFactory> factoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }


  /**
   * Nothing is cached: every call asks both providers again and returns a new adapter.
   */
  public MentionAdapter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new MentionAdapter(activityProvider.get(), factoryProvider.get()));
  }

  public static dagger.internal.Factory<MentionAdapter> create(
      dagger.MembersInjector<MentionAdapter> membersInjector,
      javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<MentionAdapter.MentionViewHolderFactory> factoryProvider) {
    return new MentionAdapterFactory(membersInjector, activityProvider, factoryProvider);
  }
}
