package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;

public final class ResDialogViewFactory implements c.a.b_2 {
  private final ResDialogComponent.ResDialogModule module;

  public ResDialogViewFactory(ResDialogComponent.ResDialogModule module) {
    // The assert only runs with assertions enabled; otherwise a null module throws
    // NullPointerException on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ResourceSelectionView get() {
    // A null view from the module reaches this check on every get().
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<ResourceSelectionView> create(ResDialogComponent.ResDialogModule module) {
    return new ResDialogViewFactory(module);
  }
}
