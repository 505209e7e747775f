/*
 * Turns ApprovePersonAlreadyFragmentModule.getPresenter into a Dagger Factory of
 * ApproveTaskTotalView. Each get() asks the module again, so the result is always whichever
 * fragment the module was constructed with. create() pairs one factory with one module.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;

public final class ProvideApprovePersonAlreadyPresenterFactory implements Factory<ApproveTaskTotalView> {
  private final ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule module;

  public ProvideApprovePersonAlreadyPresenterFactory(ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApproveTaskTotalView get() {
    ApproveTaskTotalView provided = module.getPresenter();
    // Fails at provision time with a NullPointerException if the module returns null, so the error
    // appears where the binding is resolved and not later in the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApproveTaskTotalView> create(ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule module) {
    return new ProvideApprovePersonAlreadyPresenterFactory(module);
  }
}
