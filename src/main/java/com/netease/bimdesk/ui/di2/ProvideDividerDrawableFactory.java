/*
 * Builds the divider BitmapDrawable for the user list selector. get() takes an Activity from
 * activityProvider and passes it to module.createDividerDrawable, so each call makes a fresh
 * screen-wide bitmap instead of reusing one.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideDividerDrawableFactory implements Factory<BitmapDrawable> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;
  private final Provider<Activity> activityProvider;

  public ProvideDividerDrawableFactory(UserListSelectorActivityComponent.UserListSelectorActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public BitmapDrawable get() {
    // The activity is fetched when get() runs, not in the constructor, so the provider is
    // consulted only when a drawable is actually requested.
    BitmapDrawable provided = module.createDividerDrawable(activityProvider.get());
    // createDividerDrawable always constructs a new drawable, so this check only guards the
    // non-@Nullable contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BitmapDrawable> create(UserListSelectorActivityComponent.UserListSelectorActivityModule module, Provider<Activity> activityProvider) {
    return new ProvideDividerDrawableFactory(module, activityProvider);
  }
}
