/*
 * Factory that delegates every get to FragmentModule.provideLayoutManager. Each call yields a new
 * LinearLayoutManager bound to the fragment's current activity.
 */
package com.netease.bimdesk.ui.di;

import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.ui.di.FragmentComponent.FragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FragmentModule module;

  public FragmentLayoutManagerFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(FragmentModule module) {
    return new FragmentLayoutManagerFactory(module);
  }
}
