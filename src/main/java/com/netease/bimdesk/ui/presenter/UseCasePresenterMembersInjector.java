package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.BaseUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills only the useCase field; the provider is asked again on each injectMembers call.
 */
public final class UseCasePresenterMembersInjector implements MembersInjector<UseCasePresenter> {
  private final Provider<BaseUseCase> useCaseProvider;

  public UseCasePresenterMembersInjector(
      Provider<BaseUseCase> useCaseProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<UseCasePresenter> create(
      Provider<BaseUseCase> useCaseProvider) {
    return new UseCasePresenterMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(UseCasePresenter instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }
}
