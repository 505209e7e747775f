package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SearchResultView;

public final class ProjectFileViewFactory implements c.a.b_2 {
  private final ProjectFileFragmentComponent.ProjectFileFragmentModule module;

  public ProjectFileViewFactory(ProjectFileFragmentComponent.ProjectFileFragmentModule module) {
    // The assert only runs with assertions enabled; a null module otherwise throws
    // NullPointerException on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public SearchResultView get() {
    // Each get() asks the module again; nothing is cached.
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<SearchResultView> create(ProjectFileFragmentComponent.ProjectFileFragmentModule module) {
    return new ProjectFileViewFactory(module);
  }
}
