/*
 * Provides a RecyclerView.LayoutManager for UploadListActivity by passing the activity from
 * activityProvider to the module's provideLayoutManager. Each get() returns a new
 * LinearLayoutManager. That matters because a layout manager can be attached to only one
 * RecyclerView at a time.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.netease.bimdesk.ui.view.activity.UploadListActivity;

public final class ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UploadListActivityComponent.UploadListActivityModule module;
  private final Provider<UploadListActivity> activityProvider;

  public ProvideLayoutManagerFactory(UploadListActivityComponent.UploadListActivityModule module, Provider<UploadListActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The context comes from activityProvider, not from the activity stored in the module, so how
    // that provider is bound decides which activity the manager is built with.
    RecyclerView.LayoutManager provided = module.provideLayoutManager(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecyclerView.LayoutManager> create(UploadListActivityComponent.UploadListActivityModule module, Provider<UploadListActivity> activityProvider) {
    return new ProvideLayoutManagerFactory(module, activityProvider);
  }
}
