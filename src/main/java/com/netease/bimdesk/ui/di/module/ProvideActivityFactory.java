/*
 * Turns an ActivityHolder into a Dagger factory: create() wraps the holder, and each get() asks it
 * for its activity again, failing on null.
 */
package com.netease.bimdesk.ui.di.module;

import android.app.Activity;

import com.netease.bimdesk.ui.base.ActivityHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the activity held by an activity module.
 */
public final class ProvideActivityFactory<T extends Activity> implements Factory<T> {
  private final ActivityHolder<T> module;

  public ProvideActivityFactory(ActivityHolder<T> module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public T get() {
    // Nothing is cached, so a holder that changes its activity changes what later get() calls
    // return.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T extends Activity> Factory<T> create(ActivityHolder<T> module) {
    return new ProvideActivityFactory<T>(module);
  }
}
