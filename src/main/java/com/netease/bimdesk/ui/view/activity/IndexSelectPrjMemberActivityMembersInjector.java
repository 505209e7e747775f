package com.netease.bimdesk.ui.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;

import c.b_2;

import javax.a.a_2;

import com.netease.bimdesk.ui.presenter.ProjectMemberPresenter2;
import com.netease.bimdesk.ui.view.adapter.IndexSelectPrjMemberAdapter;

/**
 * Fills four fields of an existing IndexSelectPrjMemberActivity, each from its own provider.
 */
public final class IndexSelectPrjMemberActivityMembersInjector implements b_2<IndexSelectPrjMemberActivity> {
  private final a_2<ProjectMemberPresenter2> presenterProvider;

  private final a_2<LinearLayoutManager> layoutManagerProvider;

  private final a_2<BitmapDrawable> drawableProvider;

  private final a_2<IndexSelectPrjMemberAdapter> adapterProvider;

  public IndexSelectPrjMemberActivityMembersInjector(
      a_2<ProjectMemberPresenter2> presenterProvider, 
      a_2<LinearLayoutManager> layoutManagerProvider, 
      a_2<BitmapDrawable> drawableProvider, 
      a_2<IndexSelectPrjMemberAdapter> adapterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert drawableProvider != null;
    this.drawableProvider = drawableProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static b_2<IndexSelectPrjMemberActivity> create(
      a_2<ProjectMemberPresenter2> presenterProvider, 
      a_2<LinearLayoutManager> layoutManagerProvider, 
      a_2<BitmapDrawable> drawableProvider, 
      a_2<IndexSelectPrjMemberAdapter> adapterProvider) {
    return new IndexSelectPrjMemberActivityMembersInjector(presenterProvider, layoutManagerProvider, drawableProvider, adapterProvider);
  }

  @Override
  public void a(IndexSelectPrjMemberActivity instance) {
    // A null target is rejected with a message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.linearLayoutManager = layoutManagerProvider.b();
    // headerBackground takes the BitmapDrawable provider; the field and provider names differ.
    instance.headerBackground = drawableProvider.b();
    instance.memberListAdapter = adapterProvider.b();
  }
}
