/*
 * Injects an AppUpdatePresenter by setting its versionUseCase field from a single
 * GetAppVersionUseCase provider, which is read once per injectMembers call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UseCasePresenterMembersInjector implements MembersInjector<AppUpdatePresenter> {
  private final Provider<GetAppVersionUseCase> useCaseProvider;

  public UseCasePresenterMembersInjector(
      Provider<GetAppVersionUseCase> useCaseProvider) {
    // Checked only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<AppUpdatePresenter> create(
      Provider<GetAppVersionUseCase> useCaseProvider) {
    return new UseCasePresenterMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(AppUpdatePresenter instance) {
    // A null presenter is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.versionUseCase = useCaseProvider.get();
  }
}
