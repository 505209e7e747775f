/*
 * Dagger factory for a LinearLayoutManager. Each get() takes an Activity from activityProvider and
 * passes it to the module's createLayoutManager, and a null result is rejected with
 * NullPointerException.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  private final Provider<Activity> activityProvider;

  public LinearLayoutManagerFactory(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {  
    // The Activity is fetched on every get(), so each layout manager is built against whatever
    // activity the provider returns at that moment. A RecyclerView accepts only a layout manager
    // that no other RecyclerView holds, so each list needs its own get() call.
    return Preconditions.checkNotNull(
        module.createLayoutManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider) {  
    return new LinearLayoutManagerFactory(module, activityProvider);
  }
}
