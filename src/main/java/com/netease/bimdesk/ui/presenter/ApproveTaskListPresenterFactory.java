/*
 * Builds ApproveTaskListPresenter instances for the dependency graph. get constructs a new
 * presenter and passes it through the stored members injector, so each call yields a distinct
 * presenter with its fields already set.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveTaskListPresenterFactory implements Factory<ApproveTaskListPresenter>{
  private final MembersInjector<ApproveTaskListPresenter> provider;

  public ApproveTaskListPresenterFactory(MembersInjector<ApproveTaskListPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ApproveTaskListPresenter get() {  
    // injectMembers gives back the very instance it received, after filling its fields.
    return MembersInjectors.injectMembers(provider, new ApproveTaskListPresenter());
  }

  public static Factory<ApproveTaskListPresenter> create(MembersInjector<ApproveTaskListPresenter> provider) {  
    return new ApproveTaskListPresenterFactory(provider);
  }

}
