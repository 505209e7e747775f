package com.netease.bimdesk.ui.view.adapter;

import android.app.Activity;

/**
 * Each get() builds a new MentionAdapter from the activity and view-holder factory providers. It
 * then hands the adapter with membersInjector to c.a.c_2.a and returns that result.
 */
public final class MentionAdapterFactory implements c.a.b_2 {
  private final c.b_2<MentionAdapter> membersInjector;
  private final javax.a.a_2<Activity> activityProvider;
  private final javax.a.a_2<MentionAdapter.MentionViewHolderFactory> factoryProvider;

  public MentionAdapterFactory(
      c.b_2<MentionAdapter> membersInjector,
      javax.a.a_2<Activity> activityProvider,
      javax.a.a_2<MentionAdapter.MentionViewHolderFactory> factoryProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MentionAdapter get() {
    return c.a.c_2.a(
        membersInjector,
        new MentionAdapter(activityProvider.b(), factoryProvider.b()));
  }

  public static c.a.b_2<MentionAdapter> create(
      c.b_2<MentionAdapter> membersInjector,
      javax.a.a_2<Activity> activityProvider,
      javax.a.a_2<MentionAdapter.MentionViewHolderFactory> factoryProvider) {
    return new MentionAdapterFactory(membersInjector, activityProvider, factoryProvider);
  }
}
