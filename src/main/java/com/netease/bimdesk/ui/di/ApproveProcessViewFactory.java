/*
 * Dagger factory that hands out the ApproveProcessView of an ApproveProcessModule. It delegates
 * every get to provideView and refuses a null result.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di.ApproveProcessComponent.ApproveProcessModule;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveProcessViewFactory implements Factory<ApproveProcessView> {
  private final ApproveProcessModule module;

  public ApproveProcessViewFactory(ApproveProcessModule module) {
    // An assert only runs when assertions are enabled. Otherwise a null module passes here and
    // fails later, at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApproveProcessView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApproveProcessView> create(ApproveProcessModule module) {
    return new ApproveProcessViewFactory(module);
  }
}
