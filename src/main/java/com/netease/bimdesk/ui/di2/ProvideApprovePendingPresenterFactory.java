/*
 * Wraps ApprovePendingFragmentModule.getPresenter as a Dagger Factory for ApproveTaskListView.
 * get() delegates to the module on each call and caches nothing, and the static create() is how a
 * factory is built for a given module.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;

public final class ProvideApprovePendingPresenterFactory implements Factory<ApproveTaskListView> {
  private final ApprovePendingFragmentComponent.ApprovePendingFragmentModule module;

  public ProvideApprovePendingPresenterFactory(ApprovePendingFragmentComponent.ApprovePendingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApproveTaskListView get() {
    ApproveTaskListView provided = module.getPresenter();
    // A null view from the module becomes an immediate NullPointerException, because the provision
    // is not marked @Nullable and callers rely on a non-null result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApproveTaskListView> create(ApprovePendingFragmentComponent.ApprovePendingFragmentModule module) {
    return new ProvideApprovePendingPresenterFactory(module);
  }
}
