/*
 * Creates a ProjectListAdapter with its no-argument constructor and injects its repository before
 * returning it, so every get call yields a new, ready adapter.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectListAdapterProvider implements Factory {
  private static final boolean assertionsDisabled = true;
  private final MembersInjector<ProjectListAdapter> adapterInjector;

  public ProjectListAdapterProvider(MembersInjector<ProjectListAdapter> adapterInjector) {
    if (!assertionsDisabled && adapterInjector == null) {
      throw new AssertionError();
    }
    this.adapterInjector = adapterInjector;
  }

  @Override
  public Object get() {
    return provideAdapter();
  }

  public ProjectListAdapter provideAdapter() {
    // injectMembers returns the same adapter it was given, now holding its repository.
    return MembersInjectors.injectMembers(
        adapterInjector, new ProjectListAdapter());
  }

  public static Factory<ProjectListAdapter> create(
      MembersInjector<ProjectListAdapter> adapterInjector) {
    return new ProjectListAdapterProvider(adapterInjector);
  }
}
