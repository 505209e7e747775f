/*
 * Sets a FileMarkListActivity's presenter field from a LabelListPresenter provider passed to
 * create or the constructor. Injection must happen before the activity uses presenter.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.LabelListPresenter;

import javax.inject.Provider;

public final class FileMarkListActivityMembersInjector implements MembersInjector<FileMarkListActivity> {
  private final Provider<LabelListPresenter> fileMarkListPresenterProvider;

  public FileMarkListActivityMembersInjector(
      Provider<LabelListPresenter> fileMarkListPresenterProvider) {
    assert fileMarkListPresenterProvider != null;
    this.fileMarkListPresenterProvider = fileMarkListPresenterProvider;
  }

  public static MembersInjector<FileMarkListActivity> create(
      Provider<LabelListPresenter> fileMarkListPresenterProvider) {
    return new FileMarkListActivityMembersInjector(fileMarkListPresenterProvider);
  }

  @Override
  public void injectMembers(FileMarkListActivity instance) {
    // A null activity is rejected up front with a NullPointerException rather than failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = fileMarkListPresenterProvider.get();
  }

}
