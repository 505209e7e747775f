/*
 * Factory that delegates every get to UnIndexSelectPrjMemberModule.provideLayoutManager. Each
 * injection therefore receives a new LinearLayoutManager bound to the activity.
 */
package com.netease.bimdesk.ui.di;

import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.ui.di.UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnIndexLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final UnIndexSelectPrjMemberModule module;

  public UnIndexLayoutManagerFactory(UnIndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A null layout manager is rejected with this message.
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(UnIndexSelectPrjMemberModule module) {
    return new UnIndexLayoutManagerFactory(module);
  }
}
