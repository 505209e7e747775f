/*
 * Gives a ProjectMenuActivity three collaborators from three stored providers: a
 * ProjectMenuPresenter in projectPresenter, a GridLayoutManager in memberLayoutManager, and a
 * NoticesAdapter in memberAdapter. create simply forwards to the constructor, which fixes the
 * providers. Each injectMembers call invokes every provider once, in that order.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.GridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

public final class ProjectMenuActivityMembersInjector implements MembersInjector<ProjectMenuActivity> {
  private final Provider<ProjectMenuPresenter> presenterProvider;

  private final Provider<GridLayoutManager> layoutManagerProvider;

  private final Provider<NoticesAdapter> adapterProvider;

  public ProjectMenuActivityMembersInjector(
      Provider<ProjectMenuPresenter> presenterProvider, 
      Provider<GridLayoutManager> layoutManagerProvider, 
      Provider<NoticesAdapter> adapterProvider) {
    // These asserts reject null providers only under enabled assertions. With them off, a null
    // provider is accepted and later breaks injectMembers at its own get call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProjectMenuActivity> create(
      Provider<ProjectMenuPresenter> presenterProvider, 
      Provider<GridLayoutManager> layoutManagerProvider, 
      Provider<NoticesAdapter> adapterProvider) {
    return new ProjectMenuActivityMembersInjector(presenterProvider, layoutManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProjectMenuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the provider order. A failure in a later provider leaves the earlier
    // fields already set on the activity.
    instance.projectPresenter = presenterProvider.get();
    instance.memberLayoutManager = layoutManagerProvider.get();
    instance.memberAdapter = adapterProvider.get();
  }
}
