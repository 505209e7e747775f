/*
 * Sets the repository field of NoticesAdapter.ViewHolderFactory from a Dagger provider, and
 * ViewHolderFactoryProvider runs it on each factory it builds. This repository is what the factory
 * later hands to notice and approval-message holders.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ViewHolderFactoryMembersInjector implements
    MembersInjector<NoticesAdapter.ViewHolderFactory> {
  /**
   * Because this is true, the null check on the provider in the constructor never runs.
   */
  private static final boolean assertionsDisabled = true;
  private final Provider<BimRepository> repositoryProvider;

  public ViewHolderFactoryMembersInjector(Provider<BimRepository> repositoryProvider) {
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NoticesAdapter.ViewHolderFactory> create(
      Provider<BimRepository> repositoryProvider) {
    return new ViewHolderFactoryMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NoticesAdapter.ViewHolderFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
