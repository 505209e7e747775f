/*
 * Exposes ArchivedProjectFragmentModule.getPresenter as a Dagger Factory of ProjectListPageView.
 * get() calls the module each time and stores nothing, and create() is the static way to build one
 * factory per module.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ProjectListPageView;

public final class ProvideArchivedProjectPresenterFactory implements Factory<ProjectListPageView> {
  private final ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule module;

  public ProvideArchivedProjectPresenterFactory(ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProjectListPageView get() {
    ProjectListPageView provided = module.getPresenter();
    // Stops with NullPointerException when the module yields null, so no null view is injected
    // because the provision is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProjectListPageView> create(ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule module) {
    return new ProvideArchivedProjectPresenterFactory(module);
  }
}
