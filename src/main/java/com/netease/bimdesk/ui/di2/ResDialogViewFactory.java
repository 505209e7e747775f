package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;

/**
 * Supplies the ResourceSelectionView held by a ResDialogModule, asking the module on each get.
 */
public final class ResDialogViewFactory implements dagger.internal.Factory {
  private final ResDialogComponent.ResDialogModule module;

  public ResDialogViewFactory(ResDialogComponent.ResDialogModule module) {
    // Enforced only when assertions are enabled; otherwise a null module is accepted.
    assert module != null;
    this.module = module;
  }


  public ResourceSelectionView get() {
    // A null view stored in the module makes checkNotNull throw a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ResourceSelectionView> create(ResDialogComponent.ResDialogModule module) {
    return new ResDialogViewFactory(module);
  }
}
