/*
 * Supplies the SearchResultView from a ProjectFileFragmentModule by calling the module's
 * provideView on every get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SearchResultView;

public final class ProjectFileViewFactory implements dagger.internal.Factory {
  private final ProjectFileFragmentComponent.ProjectFileFragmentModule module;

  public ProjectFileViewFactory(ProjectFileFragmentComponent.ProjectFileFragmentModule module) {
    // Only checked when assertions are enabled; otherwise a null module is accepted here.
    assert module != null;
    this.module = module;
  }


  public SearchResultView get() {
    // The module returns its stored view, and a null one causes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SearchResultView> create(ProjectFileFragmentComponent.ProjectFileFragmentModule module) {
    return new ProjectFileViewFactory(module);
  }
}
