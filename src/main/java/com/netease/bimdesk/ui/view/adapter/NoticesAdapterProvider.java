/*
 * Builds a NoticesAdapter with its no-argument constructor and runs the members injector on it, so
 * each adapter returned by get already has its viewHolderFactory set. Every call to get makes a
 * new adapter.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticesAdapterProvider implements Factory {
  private static final boolean assertionsDisabled = true;
  private final MembersInjector<NoticesAdapter> adapterInjector;

  public NoticesAdapterProvider(MembersInjector<NoticesAdapter> adapterInjector) {
    if (!assertionsDisabled && adapterInjector == null) {
      throw new AssertionError();
    }
    this.adapterInjector = adapterInjector;
  }

  @Override
  public Object get() {
    return provideAdapter();
  }

  public NoticesAdapter provideAdapter() {
    // injectMembers returns the same adapter it was given, after setting its factory.
    return MembersInjectors.injectMembers(
        adapterInjector, new NoticesAdapter());
  }

  public static Factory<NoticesAdapter> create(MembersInjector<NoticesAdapter> adapterInjector) {
    return new NoticesAdapterProvider(adapterInjector);
  }
}
