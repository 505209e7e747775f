/*
 * Fills the five injected fields of a PhotoPresenter from their Providers: the view, three
 * resource and upload use cases, and the weather use case. It can assign them directly because
 * those fields are package-private and this class is in the same package. Each injectMembers call
 * asks every Provider for a value again. Whether instances are shared between presenters therefore
 * depends on how each Provider is bound.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ResourceListUseCase2;
import com.netease.bimdesk.domain.usecase.UploadResSaveUseCase;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.WeatherUseCase;
import com.netease.bimdesk.ui.view.contract.WeatherView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoPresenterMembersInjector implements MembersInjector<PhotoPresenter> {
  private final Provider<WeatherView> viewProvider;
  private final Provider<ResourceListUseCase2> resourceUseCaseProvider;
  private final Provider<UploadResSaveUseCase> fileUseCaseProvider;
  private final Provider<UploadResourceListUseCase> resourceListUseCaseProvider;
  private final Provider<WeatherUseCase> weatherUseCaseProvider;

  public PhotoPresenterMembersInjector(
      Provider<WeatherView> viewProvider,
      Provider<ResourceListUseCase2> resourceUseCaseProvider,
      Provider<UploadResSaveUseCase> fileUseCaseProvider,
      Provider<UploadResourceListUseCase> resourceListUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider) {
    // These asserts guard against null only when assertions are enabled. With them off, a null
    // Provider shows up as a NullPointerException in injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert resourceUseCaseProvider != null;
    this.resourceUseCaseProvider = resourceUseCaseProvider;
    assert fileUseCaseProvider != null;
    this.fileUseCaseProvider = fileUseCaseProvider;
    assert resourceListUseCaseProvider != null;
    this.resourceListUseCaseProvider = resourceListUseCaseProvider;
    assert weatherUseCaseProvider != null;
    this.weatherUseCaseProvider = weatherUseCaseProvider;
  }

  public static MembersInjector<PhotoPresenter> create(
      Provider<WeatherView> viewProvider,
      Provider<ResourceListUseCase2> resourceUseCaseProvider,
      Provider<UploadResSaveUseCase> fileUseCaseProvider,
      Provider<UploadResourceListUseCase> resourceListUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider) {
    return new PhotoPresenterMembersInjector(
        viewProvider, resourceUseCaseProvider,
        fileUseCaseProvider, resourceListUseCaseProvider, weatherUseCaseProvider);
  }

  @Override
  public void injectMembers(PhotoPresenter instance) {
    // A null instance is rejected up front, before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order, one get per Provider. If a Provider throws, the fields
    // before it are already set and the rest stay unset.
    instance.view = viewProvider.get();
    instance.resourceUseCase = resourceUseCaseProvider.get();
    instance.fileUseCase = fileUseCaseProvider.get();
    instance.resourceListUseCase = resourceListUseCaseProvider.get();
    instance.weatherUseCase = weatherUseCaseProvider.get();
  }
}
