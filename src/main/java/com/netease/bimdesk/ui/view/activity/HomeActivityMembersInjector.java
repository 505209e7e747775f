/*
 * Injects four HomeActivity fields from providers fixed at construction: a SlideMenuAdapter into
 * slideMenuAdapter, a SlidePresenter into presenter, a RecyclerView.LayoutManager into
 * layoutManager and an AppUpdatePresenter into sessionPresenter. create forwards the four
 * providers to the constructor unchanged. injectMembers fills all four fields in that order, and
 * the activity must not read any of them before it returns.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;
import com.netease.bimdesk.ui.presenter.SlidePresenter;
import com.netease.bimdesk.ui.view.adapter.SlideMenuAdapter;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SlideMenuAdapter> homeNavigatorProvider;

  private final Provider<SlidePresenter> homePresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<AppUpdatePresenter> homeListPresenterProvider;

  public HomeActivityMembersInjector(
      Provider<SlideMenuAdapter> homeNavigatorProvider,
      Provider<SlidePresenter> homePresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<AppUpdatePresenter> homeListPresenterProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled.
    assert homeNavigatorProvider != null;
    this.homeNavigatorProvider = homeNavigatorProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert homeListPresenterProvider != null;
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SlideMenuAdapter> homeNavigatorProvider,
      Provider<SlidePresenter> homePresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<AppUpdatePresenter> homeListPresenterProvider) {
    return new HomeActivityMembersInjector(homeNavigatorProvider, homePresenterProvider, layoutManagerProvider, homeListPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider names differ from the fields they fill: homeNavigatorProvider supplies
    // slideMenuAdapter and homeListPresenterProvider supplies sessionPresenter.
    instance.slideMenuAdapter = homeNavigatorProvider.get();
    instance.presenter = homePresenterProvider.get();
    // A RecyclerView.LayoutManager can be attached to only one RecyclerView at a time, so if this
    // provider returns a shared instance, the activity must not give it to a second list.
    instance.layoutManager = layoutManagerProvider.get();
    instance.sessionPresenter = homeListPresenterProvider.get();
  }

}
