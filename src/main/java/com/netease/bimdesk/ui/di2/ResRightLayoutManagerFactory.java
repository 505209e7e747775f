/*
 * Supplies the GridLayoutManager for ResRightEditActivity by calling the module's
 * provideLayoutManager on each get.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

public final class ResRightLayoutManagerFactory implements dagger.internal.Factory {
  private final ResRightEditActivityComponent.ResRightEditActivityModule module;

  public ResRightLayoutManagerFactory(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    // Checked only when assertions are enabled; otherwise a null module passes through here.
    assert module != null;
    this.module = module;
  }


  public GridLayoutManager get() {
    // Every call yields a new manager, and a null one becomes a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GridLayoutManager> create(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    return new ResRightLayoutManagerFactory(module);
  }
}
