/*
 * Fills a FileInfoActivity's presenter and offlineRepository fields from two providers held since
 * construction: the presenter comes from a FileInfoPresenter provider and offlineRepository from a
 * BimRepository provider. Build the injector with create or the constructor, then call
 * injectMembers on an existing activity before it reads either field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.presenter.FileInfoPresenter;

import javax.inject.Provider;

public final class FileInfoActivityMembersInjector implements MembersInjector<FileInfoActivity> {
  private final Provider<FileInfoPresenter> fileInfoPresenterProvider;

  private final Provider<BimRepository> fileRepositoryProvider;

  public FileInfoActivityMembersInjector(
      Provider<FileInfoPresenter> fileInfoPresenterProvider,
      Provider<BimRepository> fileRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and injectMembers throws a NullPointerException when it calls get() on it.
    assert fileInfoPresenterProvider != null;
    this.fileInfoPresenterProvider = fileInfoPresenterProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<FileInfoActivity> create(
      Provider<FileInfoPresenter> fileInfoPresenterProvider,
      Provider<BimRepository> fileRepositoryProvider) {
    return new FileInfoActivityMembersInjector(fileInfoPresenterProvider, fileRepositoryProvider);
  }

  @Override
  public void injectMembers(FileInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = fileInfoPresenterProvider.get();
    instance.offlineRepository = fileRepositoryProvider.get();
  }

}
