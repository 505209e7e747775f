/*
 * Assigns a BimRepository from its provider to the package-private repository field of each
 * LabelUseCase passed in.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelUseCaseMembersInjector
    implements MembersInjector<LabelUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public LabelUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // The assert only checks for null when JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LabelUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new LabelUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LabelUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected instance gets whatever the provider returns on this call.
    instance.repository = repositoryProvider.get();
  }
}
