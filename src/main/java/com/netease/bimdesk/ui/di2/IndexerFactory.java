/*
 * Dagger factory for SectionIndexDecoration. Each get() takes an Activity from activityProvider
 * and passes it to the module's createIndexer, so it returns a fresh result per call unless the
 * module reuses one.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.widget.indexer.SectionIndexDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IndexerFactory implements Factory<SectionIndexDecoration> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  private final Provider<Activity> activityProvider;

  public IndexerFactory(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider) {  
    // These asserts check only when assertions are enabled. Without them, a null module or
    // provider is stored and get() later throws NullPointerException.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SectionIndexDecoration get() {  
    return Preconditions.checkNotNull(
        module.createIndexer(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionIndexDecoration> create(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider) {  
    return new IndexerFactory(module, activityProvider);
  }
}
