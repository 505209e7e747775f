/*
 * Fills the six public use case fields of a FirstEntryPresenter from Dagger providers. The
 * constructor keeps one provider per use case. injectMembers asks every provider for a value on
 * each call, so whether presenters share use case objects depends on how those providers are
 * scoped. FirstEntryPresenter_Factory runs this injector right after constructing each presenter.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.domain.usecase.AppInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveAppInfoUseCase;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstEntryPresenter_MembersInjector implements MembersInjector<FirstEntryPresenter> {
  /**
   * transferUseCaseProvider supplies the AppInfoUseCase that ends up in getAppInfoUseCase.
   */
  private final Provider<AppInfoUseCase> transferUseCaseProvider;
  private final Provider<SaveAppInfoUseCase> saveAppInfoProvider;
  private final Provider<CheckAllDownloadFilesUseCase> checkDownloadProvider;
  private final Provider<LoginUserUseCase> loginUserProvider;
  private final Provider<SchemaPageUseCase> pageSchemaProvider;
  private final Provider<SaveSchemaPageUseCase> savePageSchemaProvider;

  public FirstEntryPresenter_MembersInjector(Provider<AppInfoUseCase> transferUseCaseProvider,
      Provider<SaveAppInfoUseCase> saveAppInfoProvider,
      Provider<CheckAllDownloadFilesUseCase> checkDownloadProvider,
      Provider<LoginUserUseCase> loginUserProvider, Provider<SchemaPageUseCase> pageSchemaProvider,
      Provider<SaveSchemaPageUseCase> savePageSchemaProvider) {  
    // These asserts run only with JVM assertions enabled; without them a null provider is stored
    // and fails at the first injectMembers.
    assert transferUseCaseProvider != null;
    this.transferUseCaseProvider = transferUseCaseProvider;
    assert saveAppInfoProvider != null;
    this.saveAppInfoProvider = saveAppInfoProvider;
    assert checkDownloadProvider != null;
    this.checkDownloadProvider = checkDownloadProvider;
    assert loginUserProvider != null;
    this.loginUserProvider = loginUserProvider;
    assert pageSchemaProvider != null;
    this.pageSchemaProvider = pageSchemaProvider;
    assert savePageSchemaProvider != null;
    this.savePageSchemaProvider = savePageSchemaProvider;
  }

  @Override
  public void injectMembers(FirstEntryPresenter instance) {
    // A null target is rejected with a NullPointerException that carries a message, before any
    // provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried one at a time in this order. If one throws, the fields before it
    // are set and the rest stay null.
    instance.getAppInfoUseCase = transferUseCaseProvider.get();
    instance.saveAppInfoUseCase = saveAppInfoProvider.get();
    instance.checkAllDownloadFilesUseCase = checkDownloadProvider.get();
    instance.getCurrentLoginUserUseCase = loginUserProvider.get();
    instance.pageSchemaUseCase = pageSchemaProvider.get();
    instance.savePageSchemaUseCase = savePageSchemaProvider.get();
  }

  /**
   * Equivalent to the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<FirstEntryPresenter> create(
      Provider<AppInfoUseCase> transferUseCaseProvider,
      Provider<SaveAppInfoUseCase> saveAppInfoProvider,
      Provider<CheckAllDownloadFilesUseCase> checkDownloadProvider,
      Provider<LoginUserUseCase> loginUserProvider, Provider<SchemaPageUseCase> pageSchemaProvider,
      Provider<SaveSchemaPageUseCase> savePageSchemaProvider) {  
    return new FirstEntryPresenter_MembersInjector(transferUseCaseProvider, saveAppInfoProvider, checkDownloadProvider, loginUserProvider, pageSchemaProvider, savePageSchemaProvider);
  }
}
