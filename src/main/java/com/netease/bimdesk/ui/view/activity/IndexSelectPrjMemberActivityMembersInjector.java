/*
 * Fills four fields of an IndexSelectPrjMemberActivity from four providers: the presenter, a
 * LinearLayoutManager, a BitmapDrawable stored in headerBackground, and the member list adapter.
 * The providers are set once through the constructor or create. Each injectMembers call asks every
 * provider exactly once, so the activity receives whatever each provider hands out at that moment.
 */
package com.netease.bimdesk.ui.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenter;
import com.netease.bimdesk.ui.view.adapter.IndexSelectPrjMemberAdapter;

public final class IndexSelectPrjMemberActivityMembersInjector implements MembersInjector<IndexSelectPrjMemberActivity> {
  private final Provider<SelectPrjMemberPresenter> presenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<BitmapDrawable> drawableProvider;

  private final Provider<IndexSelectPrjMemberAdapter> adapterProvider;

  public IndexSelectPrjMemberActivityMembersInjector(
      Provider<SelectPrjMemberPresenter> presenterProvider, 
      Provider<LinearLayoutManager> layoutManagerProvider, 
      Provider<BitmapDrawable> drawableProvider, 
      Provider<IndexSelectPrjMemberAdapter> adapterProvider) {
    // Each assert guards one provider, but only when assertions are enabled. With them off, a null
    // provider is kept and surfaces later as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert drawableProvider != null;
    this.drawableProvider = drawableProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<IndexSelectPrjMemberActivity> create(
      Provider<SelectPrjMemberPresenter> presenterProvider, 
      Provider<LinearLayoutManager> layoutManagerProvider, 
      Provider<BitmapDrawable> drawableProvider, 
      Provider<IndexSelectPrjMemberAdapter> adapterProvider) {
    return new IndexSelectPrjMemberActivityMembersInjector(presenterProvider, layoutManagerProvider, drawableProvider, adapterProvider);
  }

  @Override
  public void injectMembers(IndexSelectPrjMemberActivity instance) {
    // A null activity is rejected before any provider is called, so nothing is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the same order as the constructor arguments. If one provider throws,
    // the fields after it keep their previous values.
    instance.mPresenter = presenterProvider.get();
    instance.linearLayoutManager = layoutManagerProvider.get();
    instance.headerBackground = drawableProvider.get();
    instance.memberListAdapter = adapterProvider.get();
  }
}
