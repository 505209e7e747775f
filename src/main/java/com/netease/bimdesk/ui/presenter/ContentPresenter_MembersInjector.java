/*
 * Dagger-style injector that sets ContentPresenter's view and its two use cases from providers.
 * ContentPresenter_Factory creates the presenter and this class fills its package-private fields.
 * That must happen before onStart, onDestroy or loadContent touch those fields.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase;
import com.netease.bimdesk.ui.view.contract.BaseListView;

/**
 * A {@link MembersInjector} implementation for {@link ContentPresenter}.
 *
 */
public final class ContentPresenter_MembersInjector implements MembersInjector<ContentPresenter> {
  private final Provider<BaseListView> viewProvider;

  private final Provider<ResourceListUseCase> contentUseCaseProvider;

  private final Provider<DeleteDownloadResUseCase> recentUseCaseProvider;

  public ContentPresenter_MembersInjector(
      Provider<BaseListView> viewProvider,
      Provider<ResourceListUseCase> contentUseCaseProvider,
      Provider<DeleteDownloadResUseCase> recentUseCaseProvider) {
    // With assertions disabled, a null provider is accepted here and only surfaces when
    // injectMembers calls get() on it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contentUseCaseProvider != null;
    this.contentUseCaseProvider = contentUseCaseProvider;
    assert recentUseCaseProvider != null;
    this.recentUseCaseProvider = recentUseCaseProvider;
  }

  public static MembersInjector<ContentPresenter> create(
      Provider<BaseListView> viewProvider,
      Provider<ResourceListUseCase> contentUseCaseProvider,
      Provider<DeleteDownloadResUseCase> recentUseCaseProvider) {
    return new ContentPresenter_MembersInjector(
        viewProvider, contentUseCaseProvider, recentUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so each presenter gets whatever instance the provider's
    // scope yields.
    instance.view = viewProvider.get();
    instance.contentUseCase = contentUseCaseProvider.get();
    instance.recentUseCase = recentUseCaseProvider.get();
  }
}
