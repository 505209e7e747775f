package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.GridLayoutManager;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.RightsMemberPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;

/**
 * Fills nine fields of an existing ResRightEditActivity from three providers.
 */
public final class ResRightEditActivityMembersInjector implements b_2<ResRightEditActivity> {
  private final a_2<RightsMemberPresenter> presenterProvider;

  private final a_2<ResourceListAdapter> adapterProvider;

  private final a_2<GridLayoutManager> layoutManagerProvider;

  /**
   * Parameters come as presenter, adapter, layout manager; the asserts run only with assertions
   * enabled.
   */
  public ResRightEditActivityMembersInjector(
      a_2<RightsMemberPresenter> presenterProvider, 
      a_2<ResourceListAdapter> adapterProvider, 
      a_2<GridLayoutManager> layoutManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static b_2<ResRightEditActivity> create(
      a_2<RightsMemberPresenter> presenterProvider, 
      a_2<ResourceListAdapter> adapterProvider, 
      a_2<GridLayoutManager> layoutManagerProvider) {
    return new ResRightEditActivityMembersInjector(presenterProvider, adapterProvider, layoutManagerProvider);
  }

  @Override
  public void a(ResRightEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    // Each of the four adapter fields gets its own provider call; whether they share one object
    // depends on the provider.
    instance.headerAdapter = adapterProvider.b();
    instance.editorAdapter = adapterProvider.b();
    instance.downloaderAdapter = adapterProvider.b();
    instance.readerAdapter = adapterProvider.b();
    // Likewise, there is one call per layout manager field.
    instance.headerLayoutManager = layoutManagerProvider.b();
    instance.editorLayoutManager = layoutManagerProvider.b();
    instance.downloaderLayoutManager = layoutManagerProvider.b();
    instance.readerLayoutManager = layoutManagerProvider.b();
  }
}
