/*
 * Supplies the GridLayoutManager for the project menu by calling the module's
 * provideGridLayoutManager on each get.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

public final class ProjectMenuGridFactory implements dagger.internal.Factory {
  private final ProjectMenuActivityComponent.ProjectMenuActivityModule module;

  public ProjectMenuGridFactory(ProjectMenuActivityComponent.ProjectMenuActivityModule module) {
    // Checked only with assertions enabled; otherwise a null module is stored and only noticed in
    // get.
    assert module != null;
    this.module = module;
  }


  public GridLayoutManager get() {
    // Each call yields a fresh manager, and a null one becomes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GridLayoutManager> create(ProjectMenuActivityComponent.ProjectMenuActivityModule module) {
    return new ProjectMenuGridFactory(module);
  }
}
