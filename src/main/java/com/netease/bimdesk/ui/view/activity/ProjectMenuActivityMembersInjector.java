package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.GridLayoutManager;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

/**
 * Fills three fields of an existing ProjectMenuActivity, projectPresenter, memberLayoutManager and
 * memberAdapter, each from its own provider.
 */
public final class ProjectMenuActivityMembersInjector implements b_2<ProjectMenuActivity> {
  private final a_2<ProjectMenuPresenter> presenterProvider;

  private final a_2<GridLayoutManager> layoutManagerProvider;

  private final a_2<NoticesAdapter> adapterProvider;

  public ProjectMenuActivityMembersInjector(
      a_2<ProjectMenuPresenter> presenterProvider, 
      a_2<GridLayoutManager> layoutManagerProvider, 
      a_2<NoticesAdapter> adapterProvider) {
    // These asserts run only with assertions enabled; a null provider otherwise fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static b_2<ProjectMenuActivity> create(
      a_2<ProjectMenuPresenter> presenterProvider, 
      a_2<GridLayoutManager> layoutManagerProvider, 
      a_2<NoticesAdapter> adapterProvider) {
    return new ProjectMenuActivityMembersInjector(presenterProvider, layoutManagerProvider, adapterProvider);
  }

  @Override
  public void a(ProjectMenuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; an exception from one provider leaves the later fields unset.
    instance.projectPresenter = presenterProvider.b();
    instance.memberLayoutManager = layoutManagerProvider.b();
    instance.memberAdapter = adapterProvider.b();
  }
}
