/*
 * Supplies the Activity held by an IndexSelectPrjMemberModule as a Dagger Factory. Each get calls
 * the module's provideActivity again and rejects a null result.
 */
package com.netease.bimdesk.ui.di;

import android.app.Activity;

import com.netease.bimdesk.ui.di.IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final IndexSelectPrjMemberModule module;

  public ActivityFactory(IndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // Nothing is cached here. A null from provideActivity becomes a NullPointerException carrying
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(IndexSelectPrjMemberModule module) {
    return new ActivityFactory(module);
  }
}
