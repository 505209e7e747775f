/*
 * Assigns a NoticesLabelPresenter and a NoticesAdapter to a NoticesLabelFragment's fields. The
 * values come from two providers, which are asked on each injectMembers call.
 */
package com.netease.bimdesk.ui.view.fragment;

import com.netease.bimdesk.ui.presenter.NoticesLabelPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesLabelFragmentMembersInjector implements MembersInjector<NoticesLabelFragment> {
  private final Provider<NoticesLabelPresenter> presenterProvider;

  /**
   * Provides the adapter despite the field name; it is read once per injection.
   */
  private final Provider<NoticesAdapter> navigatorProvider;

  public NoticesLabelFragmentMembersInjector(Provider<NoticesLabelPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    // These asserts are skipped unless assertions are enabled, so null providers are not reliably
    // refused here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoticesLabelFragment> create(Provider<NoticesLabelPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    return new NoticesLabelFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NoticesLabelFragment instance) {
    // A null target throws before either provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = navigatorProvider.get();
  }

}
