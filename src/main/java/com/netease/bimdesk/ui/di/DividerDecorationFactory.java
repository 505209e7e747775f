/*
 * Builds a vertical DividerItemDecoration for the UnIndexSelectPrjMember screen. It pulls a
 * BitmapDrawable from a separate provider and hands it to the module's provideDecoration.
 */
package com.netease.bimdesk.ui.di;

import android.graphics.drawable.BitmapDrawable;

import com.netease.bimdesk.ui.di.UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DividerDecorationFactory
    implements Factory<android.support.v7.widget.DividerItemDecoration> {
  private final UnIndexSelectPrjMemberModule module;

  /**
   * Queried on every get, so each decoration receives whatever drawable this provider returns at
   * that moment.
   */
  private final Provider<BitmapDrawable> drawableProvider;

  public DividerDecorationFactory(
      UnIndexSelectPrjMemberModule module, Provider<BitmapDrawable> drawableProvider) {
    assert module != null;
    this.module = module;
    // Both asserts are skipped unless assertions are enabled, so a null argument would first fail
    // when get runs.
    assert drawableProvider != null;
    this.drawableProvider = drawableProvider;
  }

  @Override
  public android.support.v7.widget.DividerItemDecoration get() {
    // Only the returned decoration is checked for null; the drawable goes to the module unchecked.
    return Preconditions.checkNotNull(
        module.provideDecoration(drawableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<android.support.v7.widget.DividerItemDecoration> create(
      UnIndexSelectPrjMemberModule module, Provider<BitmapDrawable> drawableProvider) {
    return new DividerDecorationFactory(module, drawableProvider);
  }
}
