/*
 * Factory that asks IndexSelectPrjMemberModule.provideDrawable for the divider drawable on every
 * get. Each call therefore allocates a new screen-width bitmap.
 */
package com.netease.bimdesk.ui.di;

import android.graphics.drawable.BitmapDrawable;

import com.netease.bimdesk.ui.di.IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawableFactory implements Factory<BitmapDrawable> {
  private final IndexSelectPrjMemberModule module;

  public DrawableFactory(IndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapDrawable get() {
    // A null drawable raises a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideDrawable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapDrawable> create(IndexSelectPrjMemberModule module) {
    return new DrawableFactory(module);
  }
}
