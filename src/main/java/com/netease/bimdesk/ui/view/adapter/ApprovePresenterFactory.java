/*
 * Dagger factory that builds an ApprovePresenter with its no-argument constructor, then fills the
 * presenter's injected members through the supplied MembersInjector and returns it.
 */
package com.netease.bimdesk.ui.view.adapter;

import com.netease.bimdesk.ui.presenter.impl.ApprovePresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApprovePresenterFactory implements Factory<ApprovePresenter> {
  private final MembersInjector<ApprovePresenter> presenterInjector;

  public ApprovePresenterFactory(MembersInjector<ApprovePresenter> presenterInjector) {  
    // The assertion is checked only when Java assertions are enabled, so otherwise nothing here
    // rejects a null injector.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  @Override
  public ApprovePresenter get() {  
    // Each get call produces a separate presenter instance.
    return MembersInjectors.injectMembers(presenterInjector, new ApprovePresenter());
  }

  public static Factory<ApprovePresenter> create(
      MembersInjector<ApprovePresenter> presenterInjector) {      
      return new ApprovePresenterFactory(presenterInjector);
  }
}
