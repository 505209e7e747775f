/*
 * Fills a FilePreviewActivity's presenter field from a FilePreviewPresenter provider and its
 * previewHelper field from a ResourceOpener provider. Both providers are fixed at construction,
 * and injectMembers must run before the activity touches either field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FilePreviewPresenter;

import javax.inject.Provider;

public final class FilePreviewActivityMembersInjector implements MembersInjector<FilePreviewActivity> {
  private final Provider<FilePreviewPresenter> filePreviewPresenterProvider;

  private final Provider<ResourceOpener> viewerHelperProvider;

  public FilePreviewActivityMembersInjector(
      Provider<FilePreviewPresenter> filePreviewPresenterProvider,
      Provider<ResourceOpener> viewerHelperProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider can be stored
    // without complaint.
    assert filePreviewPresenterProvider != null;
    this.filePreviewPresenterProvider = filePreviewPresenterProvider;
    assert viewerHelperProvider != null;
    this.viewerHelperProvider = viewerHelperProvider;
  }

  public static MembersInjector<FilePreviewActivity> create(
      Provider<FilePreviewPresenter> filePreviewPresenterProvider,
      Provider<ResourceOpener> viewerHelperProvider) {
    return new FilePreviewActivityMembersInjector(filePreviewPresenterProvider, viewerHelperProvider);
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = filePreviewPresenterProvider.get();
    // The ResourceOpener provider is stored as viewerHelperProvider but fills the field named
    // previewHelper.
    instance.previewHelper = viewerHelperProvider.get();
  }

}
