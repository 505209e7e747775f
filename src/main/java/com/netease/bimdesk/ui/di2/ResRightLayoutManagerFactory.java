package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

public final class ResRightLayoutManagerFactory implements c.a.b_2 {
  private final ResRightEditActivityComponent.ResRightEditActivityModule module;

  public ResRightLayoutManagerFactory(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    // The assert only runs with assertions enabled; otherwise a null module throws
    // NullPointerException on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public GridLayoutManager get() {
    // A fresh layout manager per get(); each RecyclerView needs its own instance.
    return c.a.d_2.a(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<GridLayoutManager> create(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    return new ResRightLayoutManagerFactory(module);
  }
}
