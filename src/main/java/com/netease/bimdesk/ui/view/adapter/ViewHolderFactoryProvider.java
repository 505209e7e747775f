/*
 * Builds a ViewHolderFactory with its no-argument constructor and injects its repository,
 * returning a new factory on each get call. Its type fits the provider that
 * NoticesAdapterMembersInjector takes for the adapter's factory field.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ViewHolderFactoryProvider implements Factory {
  private static final boolean assertionsDisabled = true;
  private final MembersInjector<NoticesAdapter.ViewHolderFactory> factoryInjector;

  public ViewHolderFactoryProvider(
      MembersInjector<NoticesAdapter.ViewHolderFactory> factoryInjector) {
    if (!assertionsDisabled && factoryInjector == null) {
      throw new AssertionError();
    }
    this.factoryInjector = factoryInjector;
  }

  @Override
  public Object get() {
    return provideFactory();
  }

  public NoticesAdapter.ViewHolderFactory provideFactory() {
    // injectMembers returns the same factory it was given, after setting its repository.
    return MembersInjectors.injectMembers(
        factoryInjector, new NoticesAdapter.ViewHolderFactory());
  }

  public static Factory<NoticesAdapter.ViewHolderFactory> create(
      MembersInjector<NoticesAdapter.ViewHolderFactory> factoryInjector) {
    return new ViewHolderFactoryProvider(factoryInjector);
  }
}
