/*
 * Supplies the ApproveGroupView from a ResRightEditActivityModule by calling its provideView on
 * every get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ApproveGroupView;

public final class ResRightViewFactory implements dagger.internal.Factory {
  private final ResRightEditActivityComponent.ResRightEditActivityModule module;

  public ResRightViewFactory(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    // This check only runs with assertions enabled, so otherwise a null module is stored.
    assert module != null;
    this.module = module;
  }


  public ApproveGroupView get() {
    // If the module's view is null, checkNotNull throws a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApproveGroupView> create(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    return new ResRightViewFactory(module);
  }
}
