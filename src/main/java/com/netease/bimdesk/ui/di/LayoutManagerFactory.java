/*
 * Factory that calls IndexSelectPrjMemberModule.provideLayoutManager on every get. Each injection
 * therefore receives a new LinearLayoutManager bound to the activity.
 */
package com.netease.bimdesk.ui.di;

import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.ui.di.IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final IndexSelectPrjMemberModule module;

  public LayoutManagerFactory(IndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A null layout manager is rejected with this message.
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(IndexSelectPrjMemberModule module) {
    return new LayoutManagerFactory(module);
  }
}
