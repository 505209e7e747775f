/*
 * Supplies a SelectableListView from a ProjectMarkListFragmentModule, delegating every get call to
 * the module's provideView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SelectableListView;

public final class ProjectMarkListViewFactory implements dagger.internal.Factory {
  private final ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule module;

  public ProjectMarkListViewFactory(ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule module) {
    // The assert runs only when assertions are enabled, so otherwise a null module passes through.
    assert module != null;
    this.module = module;
  }


  public SelectableListView get() {
    // If the module yields null, checkNotNull throws a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SelectableListView> create(ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule module) {
    return new ProjectMarkListViewFactory(module);
  }
}
