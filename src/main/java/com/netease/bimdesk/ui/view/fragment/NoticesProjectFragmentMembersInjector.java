/*
 * Wires a NoticesProjectFragment by assigning a NoticesContentPresenter and a NoticesAdapter, both
 * taken from providers, to its presenter and adapter fields during injectMembers.
 */
package com.netease.bimdesk.ui.view.fragment;

import com.netease.bimdesk.ui.presenter.NoticesContentPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesProjectFragmentMembersInjector implements MembersInjector<NoticesProjectFragment> {
  private final Provider<NoticesContentPresenter> presenterProvider;

  /**
   * Source of the adapter field value, despite the name.
   */
  private final Provider<NoticesAdapter> navigatorProvider;

  public NoticesProjectFragmentMembersInjector(Provider<NoticesContentPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    // These only run with assertions enabled, so otherwise a null provider is kept and fails on
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoticesProjectFragment> create(Provider<NoticesContentPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    return new NoticesProjectFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NoticesProjectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter. Both are fetched on every call, so repeated
    // injection may replace earlier objects.
    instance.presenter = presenterProvider.get();
    instance.adapter = navigatorProvider.get();
  }

}
