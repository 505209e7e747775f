/*
 * Fills the two use-case fields of a ResourceOpener from the providers given at construction,
 * reading one value from each provider on every injectMembers call. ResourceOpenerFactory creates
 * the ResourceOpener and passes it, together with this injector, to
 * MembersInjectors.injectMembers.
 */
package com.netease.bimdesk.ui.helper;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;

@SuppressWarnings("all")
public final class ResourceOpenerMembersInjector implements dagger.MembersInjector<ResourceOpener> {
  private final javax.inject.Provider<GetResourceDetailUseCase> resourcesProvider;
  private final javax.inject.Provider<DeleteDownloadResUseCase> offlineProvider;
  public ResourceOpenerMembersInjector(
      javax.inject.Provider<GetResourceDetailUseCase> resourcesProvider, 
      javax.inject.Provider<DeleteDownloadResUseCase> offlineProvider) {  
    // These checks are Java asserts and run only when assertions are enabled. Otherwise a null
    // provider is stored, and the NullPointerException comes later, in injectMembers.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    assert offlineProvider != null;
    this.offlineProvider = offlineProvider;
  }

  public static dagger.MembersInjector<ResourceOpener> create(
      javax.inject.Provider<GetResourceDetailUseCase> resourcesProvider, 
      javax.inject.Provider<DeleteDownloadResUseCase> offlineProvider) {    return new ResourceOpenerMembersInjector(
        resourcesProvider, offlineProvider);
  }

  @Override
  public void injectMembers(ResourceOpener instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether two ResourceOpeners share use-case
    // instances depends on how the providers are scoped.
    instance.mGetResourcesWithNoCache = resourcesProvider.get();
    instance.mGetSingleOfflineFile = offlineProvider.get();
  }

  
}
