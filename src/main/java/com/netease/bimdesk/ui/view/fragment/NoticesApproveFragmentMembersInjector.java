/*
 * Sets the presenter and adapter fields of a NoticesApproveFragment from two providers when
 * injectMembers is called. The fields are ready only after that call.
 */
package com.netease.bimdesk.ui.view.fragment;

import com.netease.bimdesk.ui.presenter.ApproveNoticesPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesApproveFragmentMembersInjector implements MembersInjector<NoticesApproveFragment> {
  private final Provider<ApproveNoticesPresenter> presenterProvider;

  /**
   * Supplies the NoticesAdapter written to NoticesApproveFragment.adapter, even though the field
   * is named navigatorProvider.
   */
  private final Provider<NoticesAdapter> navigatorProvider;

  public NoticesApproveFragmentMembersInjector(Provider<ApproveNoticesPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {  
    // These checks only fire with assertions enabled. Without them, a null provider is stored and
    // throws later, at get() inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoticesApproveFragment> create(Provider<ApproveNoticesPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {  
      return new NoticesApproveFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NoticesApproveFragment instance) {  
    // The instance is rejected before any provider is queried, so a null target leaves both
    // providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = navigatorProvider.get();
  }

  
}
