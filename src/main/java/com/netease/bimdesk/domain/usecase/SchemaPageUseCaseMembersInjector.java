/*
 * Fills both injected fields of a SchemaPageUseCase: the repository, and the SaveSchemaPageUseCase
 * stored as schemaPage. Each comes from its own provider, and a fresh value is requested for every
 * instance injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchemaPageUseCaseMembersInjector
    implements MembersInjector<SchemaPageUseCase> {
  private final Provider<BimRepository> repositoryProvider;
  /**
   * Supplies the SaveSchemaPageUseCase that injectMembers assigns to the schemaPage field.
   */
  private final Provider<SaveSchemaPageUseCase> pageActionProvider;

  public SchemaPageUseCaseMembersInjector(
      Provider<BimRepository> repositoryProvider,
      Provider<SaveSchemaPageUseCase> pageActionProvider) {
    // Both asserts are skipped unless JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert pageActionProvider != null;
    this.pageActionProvider = pageActionProvider;
  }

  public static MembersInjector<SchemaPageUseCase> create(
      Provider<BimRepository> repositoryProvider,
      Provider<SaveSchemaPageUseCase> pageActionProvider) {
    return new SchemaPageUseCaseMembersInjector(repositoryProvider, pageActionProvider);
  }

  @Override
  public void injectMembers(SchemaPageUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    // This provider is asked again for each injection, so whether SchemaPageUseCase instances
    // share one save use case depends on its binding.
    instance.schemaPage = pageActionProvider.get();
  }
}
