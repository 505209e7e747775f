package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

public final class ProjectMenuGridFactory implements c.a.b_2 {
  private final ProjectMenuActivityComponent.ProjectMenuActivityModule module;

  public ProjectMenuGridFactory(ProjectMenuActivityComponent.ProjectMenuActivityModule module) {
    // Only enforced with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public GridLayoutManager get() {
    // Each get() builds a fresh GridLayoutManager, and a layout manager serves one RecyclerView at
    // a time.
    return c.a.d_2.a(
        module.provideGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<GridLayoutManager> create(ProjectMenuActivityComponent.ProjectMenuActivityModule module) {
    return new ProjectMenuGridFactory(module);
  }
}
