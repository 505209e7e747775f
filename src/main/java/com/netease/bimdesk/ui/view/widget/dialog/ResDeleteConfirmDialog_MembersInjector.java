/*
 * Fills the repository field of a ResDeleteConfirmDialog with a DeleteResourceUseCase from a
 * Dagger Provider; create only wraps the constructor, and injectMembers rejects a null dialog
 * before any provider call.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import com.netease.bimdesk.domain.usecase.DeleteResourceUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResDeleteConfirmDialog_MembersInjector implements MembersInjector<ResDeleteConfirmDialog> {
  private final Provider<DeleteResourceUseCase> repositoryProvider;

  public ResDeleteConfirmDialog_MembersInjector(Provider<DeleteResourceUseCase> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResDeleteConfirmDialog> create(Provider<DeleteResourceUseCase> repositoryProvider) {
    return new ResDeleteConfirmDialog_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ResDeleteConfirmDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named repository receives the DeleteResourceUseCase instance, freshly requested
    // from the provider on each injection.
    instance.repository = repositoryProvider.get();
  }
}
