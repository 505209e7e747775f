package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ApproveGroupView;

public final class ResRightViewFactory implements c.a.b_2 {
  private final ResRightEditActivityComponent.ResRightEditActivityModule module;

  public ResRightViewFactory(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    // Enforced only with assertions enabled; a null module otherwise throws NullPointerException
    // on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveGroupView get() {
    // Returns the same activity each call, typed as ApproveGroupView.
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<ApproveGroupView> create(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    return new ResRightViewFactory(module);
  }
}
