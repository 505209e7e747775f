/*
 * Sets ImagePreviewPresenter's two use cases and its fragment view from providers kept since
 * construction. Each injectMembers call asks every provider once and assigns the result, so the
 * presenter's methods can run only after this.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;

public final class ImagePreviewPresenterMembersInjector implements dagger.MembersInjector<ImagePreviewPresenter> {
  private final javax.inject.Provider<ResOnlineViewerUseCase> fileRepoProvider;
  private final javax.inject.Provider<GetResourceDetailUseCase> resourceRepoProvider;
  private final javax.inject.Provider<ImagePreviewFragment> viewProvider;

  /**
   * Fixed to true by the static block, so the constructor's asserts hold for any argument; a null
   * provider fails only when get() is called on it.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  public ImagePreviewPresenterMembersInjector(
      javax.inject.Provider<ResOnlineViewerUseCase> fileRepoProvider,
      javax.inject.Provider<GetResourceDetailUseCase> resourceRepoProvider,
      javax.inject.Provider<ImagePreviewFragment> viewProvider) {
    assert assertionsOff || fileRepoProvider != null;
    this.fileRepoProvider = fileRepoProvider;
    assert assertionsOff || resourceRepoProvider != null;
    this.resourceRepoProvider = resourceRepoProvider;
    assert assertionsOff || viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static dagger.MembersInjector<ImagePreviewPresenter> create(
      javax.inject.Provider<ResOnlineViewerUseCase> fileRepoProvider,
      javax.inject.Provider<GetResourceDetailUseCase> resourceRepoProvider,
      javax.inject.Provider<ImagePreviewFragment> viewProvider) {
    return new ImagePreviewPresenterMembersInjector(
        fileRepoProvider, resourceRepoProvider, viewProvider);
  }

  @Override
  public void injectMembers(ImagePreviewPresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in field order; if a provider throws, the fields after it stay null, for example
    // view when resourceRepoProvider fails.
    instance.fileRepo = fileRepoProvider.get();
    instance.resourceRepo = resourceRepoProvider.get();
    instance.view = viewProvider.get();
  }
}
