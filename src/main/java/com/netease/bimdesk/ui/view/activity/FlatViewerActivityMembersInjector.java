/*
 * Prepares a FlatViewerActivity by setting its presenter field to a ResourceOperationView from one
 * provider and its bitmapProvider field to a Lazy over a BitmapProvider provider. The presenter is
 * resolved during injectMembers, while the BitmapProvider is not obtained until the activity first
 * calls get() on the Lazy.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.view.contract.ResourceOperationView;
import com.qozix.tileview.graphics.BitmapProvider;

import javax.inject.Provider;

public final class FlatViewerActivityMembersInjector implements MembersInjector<FlatViewerActivity> {
  private final Provider<ResourceOperationView> flatViewerPresenterProvider;

  private final Provider<BitmapProvider> tileViewProvider;

  public FlatViewerActivityMembersInjector(
      Provider<ResourceOperationView> flatViewerPresenterProvider,
      Provider<BitmapProvider> tileViewProvider) {
    // The null checks are asserts and do nothing when assertions are disabled.
    assert flatViewerPresenterProvider != null;
    this.flatViewerPresenterProvider = flatViewerPresenterProvider;
    assert tileViewProvider != null;
    this.tileViewProvider = tileViewProvider;
  }

  public static MembersInjector<FlatViewerActivity> create(
      Provider<ResourceOperationView> flatViewerPresenterProvider,
      Provider<BitmapProvider> tileViewProvider) {
    return new FlatViewerActivityMembersInjector(flatViewerPresenterProvider, tileViewProvider);
  }

  @Override
  public void injectMembers(FlatViewerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Lazy from DoubleCheck.lazy asks tileViewProvider only once and then hands back that same
    // BitmapProvider on every later get(), so every read within one activity sees one instance.
    instance.presenter = flatViewerPresenterProvider.get();
    // Lazily wraps the provider so the value is created on first access
    instance.bitmapProvider = dagger.internal.DoubleCheck.lazy(tileViewProvider);
  }

}
