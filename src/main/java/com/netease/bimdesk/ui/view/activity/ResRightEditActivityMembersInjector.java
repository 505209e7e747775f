/*
 * Fills a ResRightEditActivity from three providers. The presenter goes into presenter. Four
 * ResourceListAdapter fields and four GridLayoutManager fields (header, editor, downloader and
 * reader) are each set by their own get call. Providers are fixed at construction, and one
 * injection makes nine provider calls in total.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.GridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.RightsMemberPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;

public final class ResRightEditActivityMembersInjector implements MembersInjector<ResRightEditActivity> {
  private final Provider<RightsMemberPresenter> presenterProvider;

  private final Provider<ResourceListAdapter> adapterProvider;

  private final Provider<GridLayoutManager> layoutManagerProvider;

  public ResRightEditActivityMembersInjector(
      Provider<RightsMemberPresenter> presenterProvider, 
      Provider<ResourceListAdapter> adapterProvider, 
      Provider<GridLayoutManager> layoutManagerProvider) {
    // Each assert rejects a null provider only when assertions are enabled. Otherwise the null
    // shows up inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<ResRightEditActivity> create(
      Provider<RightsMemberPresenter> presenterProvider, 
      Provider<ResourceListAdapter> adapterProvider, 
      Provider<GridLayoutManager> layoutManagerProvider) {
    return new ResRightEditActivityMembersInjector(presenterProvider, adapterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(ResRightEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Four separate get calls fill the four adapter fields. Whether they end up sharing one object
    // depends on the adapter provider, not on this code.
    instance.headerAdapter = adapterProvider.get();
    instance.editorAdapter = adapterProvider.get();
    instance.downloaderAdapter = adapterProvider.get();
    instance.readerAdapter = adapterProvider.get();
    // Like the adapters, each of the four layout managers is taken from its own get call on the
    // same provider.
    instance.headerLayoutManager = layoutManagerProvider.get();
    instance.editorLayoutManager = layoutManagerProvider.get();
    instance.downloaderLayoutManager = layoutManagerProvider.get();
    instance.readerLayoutManager = layoutManagerProvider.get();
  }
}
