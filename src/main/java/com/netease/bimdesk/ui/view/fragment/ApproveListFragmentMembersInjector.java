/*
 * Fills a NoticesFragment's presenter and adapter fields from two providers. The fragment side
 * must call injectMembers with a non-null instance before it uses either field.
 */
package com.netease.bimdesk.ui.view.fragment;

import com.netease.bimdesk.ui.presenter.NoticesCardPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>Title:ApproveListFragmentMembersInjector </p>
 */
public final class ApproveListFragmentMembersInjector implements MembersInjector<NoticesFragment> {
  /**
   * Supplies the NoticesCardPresenter written to NoticesFragment.presenter.
   */
  private final Provider<NoticesCardPresenter> presenterProvider;

  /**
   * Despite its name, this supplies the NoticesAdapter written to NoticesFragment.adapter.
   */
  private final Provider<NoticesAdapter> navigatorProvider;

  public ApproveListFragmentMembersInjector(Provider<NoticesCardPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    // The asserts only run when assertions are enabled, so a null provider otherwise gets through
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoticesFragment> create(Provider<NoticesCardPresenter> presenterProvider, Provider<NoticesAdapter> navigatorProvider) {
    return new ApproveListFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NoticesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again. Whether that gives a new object or a shared one depends
    // on how each provider is bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = navigatorProvider.get();
  }


}
