/*
 * Factory that asks UnIndexSelectPrjMemberModule.provideDrawable for the divider drawable on every
 * get. Each call creates a fresh screen-width bitmap.
 */
package com.netease.bimdesk.ui.di;

import android.graphics.drawable.BitmapDrawable;

import com.netease.bimdesk.ui.di.UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnIndexDrawableFactory implements Factory<BitmapDrawable> {
  private final UnIndexSelectPrjMemberModule module;

  public UnIndexDrawableFactory(UnIndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapDrawable get() {
    // A null drawable raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDrawable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapDrawable> create(UnIndexSelectPrjMemberModule module) {
    return new UnIndexDrawableFactory(module);
  }
}
