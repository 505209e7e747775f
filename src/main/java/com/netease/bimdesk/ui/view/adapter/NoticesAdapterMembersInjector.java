/*
 * Fills NoticesAdapter's public viewHolderFactory field from a Dagger provider, and
 * NoticesAdapterProvider runs it on each adapter it builds. A factory is taken from the provider
 * on every injection, so whether adapters share one depends on that provider.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NoticesAdapterMembersInjector implements MembersInjector<NoticesAdapter> {
  /**
   * Because this is true, the null check on the provider in the constructor never runs.
   */
  private static final boolean assertionsDisabled = true;
  private final Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider;

  public NoticesAdapterMembersInjector(
      Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider) {
    if (!assertionsDisabled && viewHolderFactoryProvider == null) {
      throw new AssertionError();
    }
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  public static MembersInjector<NoticesAdapter> create(
      Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider) {
    return new NoticesAdapterMembersInjector(viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(NoticesAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewHolderFactory = viewHolderFactoryProvider.get();
  }

}
