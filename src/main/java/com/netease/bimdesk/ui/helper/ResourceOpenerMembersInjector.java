package com.netease.bimdesk.ui.helper;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;

/**
 * Fills the two public use-case fields of ResourceOpener, each from its own provider.
 */
@SuppressWarnings("all")
public final class ResourceOpenerMembersInjector implements c.b_2<ResourceOpener> {
  private final javax.a.a_2<GetResourceDetailUseCase> resourcesProvider;
  private final javax.a.a_2<DeleteDownloadResUseCase> offlineProvider;
  public ResourceOpenerMembersInjector(
      javax.a.a_2<GetResourceDetailUseCase> resourcesProvider, 
      javax.a.a_2<DeleteDownloadResUseCase> offlineProvider) {  
    // Asserts run only with -ea. Without it, a null provider is stored and fails only when
    // injection calls it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    assert offlineProvider != null;
    this.offlineProvider = offlineProvider;
  }

  public static c.b_2<ResourceOpener> create(
      javax.a.a_2<GetResourceDetailUseCase> resourcesProvider, 
      javax.a.a_2<DeleteDownloadResUseCase> offlineProvider) {    return new ResourceOpenerMembersInjector(
        resourcesProvider, offlineProvider);
  }

  @Override
  public void a(ResourceOpener instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetResourcesWithNoCache = resourcesProvider.b();
    instance.mGetSingleOfflineFile = offlineProvider.b();
  }

  
}
