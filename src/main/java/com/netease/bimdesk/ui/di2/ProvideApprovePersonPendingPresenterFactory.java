/*
 * Adapts ApprovePersonPendingFragmentModule.getPresenter into a Dagger Factory of
 * ApproveTaskPageView. get() delegates on every call without caching, so the module alone decides
 * which instance is returned. create() builds a factory bound to one module.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;

public final class ProvideApprovePersonPendingPresenterFactory implements Factory<ApproveTaskPageView> {
  private final ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule module;

  public ProvideApprovePersonPendingPresenterFactory(ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApproveTaskPageView get() {
    ApproveTaskPageView provided = module.getPresenter();
    // A null result is rejected right away with NullPointerException, because the provision is not
    // declared @Nullable and an injected null would only fail later in use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApproveTaskPageView> create(ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule module) {
    return new ProvideApprovePersonPendingPresenterFactory(module);
  }
}
