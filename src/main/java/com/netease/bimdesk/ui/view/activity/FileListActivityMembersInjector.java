/*
 * Supplies a FileListActivity with four collaborators taken from providers set at construction: a
 * FileListPresenter, a ResourceOpener, a FolderCreationProxy and a ResourceListProxy, the last two
 * typed to FileListActivity. create only forwards to the constructor. injectMembers writes each
 * activity field from its provider in a fixed order, so every field is set once the call returns.
 * The activity must already exist and must not read these fields before injection.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FileListPresenter;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;

import javax.inject.Provider;

public final class FileListActivityMembersInjector implements MembersInjector<FileListActivity> {
  private final Provider<FileListPresenter> fileListPresenterProvider;

  private final Provider<ResourceOpener> viewerHelperProvider;

  private final Provider<FolderCreationProxy<FileListActivity>> listAdapterProvider;

  private final Provider<ResourceListProxy<FileListActivity>> listDecoratorProvider;

  public FileListActivityMembersInjector(
      Provider<FileListPresenter> fileListPresenterProvider,
      Provider<ResourceOpener> viewerHelperProvider,
      Provider<FolderCreationProxy<FileListActivity>> listAdapterProvider,
      Provider<ResourceListProxy<FileListActivity>> listDecoratorProvider) {
    // The null checks are asserts, so they only act when assertions are enabled at runtime.
    assert fileListPresenterProvider != null;
    this.fileListPresenterProvider = fileListPresenterProvider;
    assert viewerHelperProvider != null;
    this.viewerHelperProvider = viewerHelperProvider;
    assert listAdapterProvider != null;
    this.listAdapterProvider = listAdapterProvider;
    assert listDecoratorProvider != null;
    this.listDecoratorProvider = listDecoratorProvider;
  }

  public static MembersInjector<FileListActivity> create(
      Provider<FileListPresenter> fileListPresenterProvider,
      Provider<ResourceOpener> viewerHelperProvider,
      Provider<FolderCreationProxy<FileListActivity>> listAdapterProvider,
      Provider<ResourceListProxy<FileListActivity>> listDecoratorProvider) {
    return new FileListActivityMembersInjector(fileListPresenterProvider, viewerHelperProvider,
        listAdapterProvider, listDecoratorProvider);
  }

  @Override
  public void injectMembers(FileListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call asks each provider again; whether two activities share an object
    // depends on how the provider is bound, not on this class.
    instance.presenter = fileListPresenterProvider.get();
    // Provider names and field names differ: the ResourceOpener provider fills appComponent, the
    // FolderCreationProxy provider fills listDelegate and the ResourceListProxy provider fills
    // dialogDelegate.
    instance.appComponent = viewerHelperProvider.get();
    instance.listDelegate = listAdapterProvider.get();
    instance.dialogDelegate = listDecoratorProvider.get();
  }

}
