/*
 * Gives a FileViewerActivity its fileViewerHelper field from a ResourceOpener provider supplied at
 * construction. Call injectMembers before the activity reads that field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.helper.ResourceOpener;

import javax.inject.Provider;

public final class FileViewerActivityMembersInjector implements MembersInjector<FileViewerActivity> {
  private final Provider<ResourceOpener> viewerHelperProvider;

  public FileViewerActivityMembersInjector(
      Provider<ResourceOpener> viewerHelperProvider) {
    assert viewerHelperProvider != null;
    this.viewerHelperProvider = viewerHelperProvider;
  }

  public static MembersInjector<FileViewerActivity> create(
      Provider<ResourceOpener> viewerHelperProvider) {
    return new FileViewerActivityMembersInjector(viewerHelperProvider);
  }

  @Override
  public void injectMembers(FileViewerActivity instance) {
    // Passing null fails here with a NullPointerException and leaves nothing injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileViewerHelper = viewerHelperProvider.get();
  }

}
