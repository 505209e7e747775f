/*
 * Fills the four package-private use-case fields of an existing ResourceListProxy from their
 * providers. Being in the same package lets it assign those fields directly; the proxy's view is
 * left alone, since the factory passes it through the constructor.
 */
package com.netease.bimdesk.ui.view.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.RefreshableView;

public final class ResourceListProxy_MembersInjector<T extends RefreshableView> implements MembersInjector<ResourceListProxy<T>> {
  private final Provider<DeleteDownloadTaskUseCase> fileUseCaseProvider;
  private final Provider<DeleteDownloadResUseCase> folderUseCaseProvider;
  private final Provider<BimFileUseCase> shareUseCaseProvider;
  private final Provider<StoreEventUseCase> eventBusProvider;

  /**
   * Each provider is stored for later use; these asserts check for null only when assertions are
   * enabled at runtime.
   */
  public ResourceListProxy_MembersInjector(Provider<DeleteDownloadTaskUseCase> fileUseCaseProvider, Provider<DeleteDownloadResUseCase> folderUseCaseProvider, Provider<BimFileUseCase> shareUseCaseProvider, Provider<StoreEventUseCase> eventBusProvider) {  
    assert fileUseCaseProvider != null;
    this.fileUseCaseProvider = fileUseCaseProvider;
    assert folderUseCaseProvider != null;
    this.folderUseCaseProvider = folderUseCaseProvider;
    assert shareUseCaseProvider != null;
    this.shareUseCaseProvider = shareUseCaseProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static <T extends RefreshableView> MembersInjector<ResourceListProxy<T>> create(Provider<DeleteDownloadTaskUseCase> fileUseCaseProvider, Provider<DeleteDownloadResUseCase> folderUseCaseProvider, Provider<BimFileUseCase> shareUseCaseProvider, Provider<StoreEventUseCase> eventBusProvider) {  
    return new ResourceListProxy_MembersInjector<T>(fileUseCaseProvider, folderUseCaseProvider, shareUseCaseProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ResourceListProxy<T> instance) {  
    // A null proxy fails with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether proxies share use-case instances depends on
    // how those providers are scoped.
    instance.fileUseCase = fileUseCaseProvider.get();
    instance.folderUseCase = folderUseCaseProvider.get();
    instance.shareUseCase = shareUseCaseProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
