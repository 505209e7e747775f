/*
 * Dagger factory for a RecyclerView DividerItemDecoration. Each get() pulls an Activity and then a
 * BitmapDrawable from their providers and passes both to the module's createDividerDecoration. The
 * providers are called in that order on every get() and nothing is cached here, so any reuse
 * depends on the providers given to create.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DividerDecorationFactory implements Factory<DividerItemDecoration> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<BitmapDrawable> drawableProvider;

  public DividerDecorationFactory(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<BitmapDrawable> drawableProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert drawableProvider != null;
    this.drawableProvider = drawableProvider;
  }

  @Override
  public DividerItemDecoration get() {  
    // If the module returns a null decoration, this throws NullPointerException with the message
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.createDividerDecoration(activityProvider.get(), drawableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(
      UserListSelectorActivityComponent.UserListSelectorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<BitmapDrawable> drawableProvider) {  
    return new DividerDecorationFactory(module, activityProvider, drawableProvider);
  }
}
