/*
 * Sets SchemaPagePresenter's package-private use case field from a provider kept since
 * construction, asking that provider once per injectMembers call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SchemaPagePresenterMembersInjector implements MembersInjector<SchemaPagePresenter> {
  private final Provider<SchemaPageUseCase> schemaPageUseCaseProvider;

  public SchemaPagePresenterMembersInjector(
      Provider<SchemaPageUseCase> schemaPageUseCaseProvider) {
    assert schemaPageUseCaseProvider != null;
    this.schemaPageUseCaseProvider = schemaPageUseCaseProvider;
  }

  public static MembersInjector<SchemaPagePresenter> create(
      Provider<SchemaPageUseCase> schemaPageUseCaseProvider) {
    // Static creator matching the constructor.
    return new SchemaPagePresenterMembersInjector(schemaPageUseCaseProvider);
  }

  @Override
  public void injectMembers(SchemaPagePresenter instance) {
    // A null presenter is refused with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.schemaPageUseCase = schemaPageUseCaseProvider.get();
  }
}
