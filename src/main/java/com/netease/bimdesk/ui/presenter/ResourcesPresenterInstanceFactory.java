/*
 * Supplies ResourcesPresenter objects to Dagger. The two providers are stored at construction, and
 * each get() call pulls a use case and a view from them and passes both to the presenter's
 * constructor. The static create method wraps the providers in this factory.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ResourceUploadUseCase;
import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesPresenterInstanceFactory
  implements Factory
{
  /**
   * True when assertions are off for this class, so the constructor's null checks run only with
   * assertions enabled; otherwise a null provider is stored and get() throws NullPointerException
   * when it calls it.
   */
  private static final boolean $assertionsDisabled = !ResourcesPresenterInstanceFactory.class.desiredAssertionStatus();
  private final Provider<ResourceUploadUseCase> resourceUploadUseCaseProvider;
  private final Provider<ResourceSelectionView> resourceSelectionViewProvider;
  
  public ResourcesPresenterInstanceFactory(Provider<ResourceUploadUseCase> resourceUploadUseCaseProvider, Provider<ResourceSelectionView> resourceSelectionViewProvider)
  {
    if ((!$assertionsDisabled) && (resourceUploadUseCaseProvider == null)) {
      throw new AssertionError();
    }
    this.resourceUploadUseCaseProvider = resourceUploadUseCaseProvider;
    if ((!$assertionsDisabled) && (resourceSelectionViewProvider == null)) {
      throw new AssertionError();
    }
    this.resourceSelectionViewProvider = resourceSelectionViewProvider;
  }
  
  public ResourcesPresenter get()
  {
    return new ResourcesPresenter((ResourceUploadUseCase)this.resourceUploadUseCaseProvider.get(), (ResourceSelectionView)this.resourceSelectionViewProvider.get());
  }
  
  public static Factory<ResourcesPresenter> create(Provider<ResourceUploadUseCase> resourceUploadUseCaseProvider, Provider<ResourceSelectionView> resourceSelectionViewProvider)
  {
    return new ResourcesPresenterInstanceFactory(resourceUploadUseCaseProvider, resourceSelectionViewProvider);
  }
}
