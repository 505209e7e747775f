/*
 * Supplies the Activity stored in UserListSelectorActivityModule as a Dagger Factory. get() reads
 * module.getActivity() on every call and rejects null. A Provider<Activity> like this one is what
 * ProvideDividerDrawableFactory consumes.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import dagger.internal.Factory;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  public ProvideActivityFactory(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    // Java asserts run only when assertions are enabled, so otherwise a null module shows up later
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.getActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    return new ProvideActivityFactory(module);
  }
}
