package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SystemNoticeView;

public final class NoticesApproveViewFactory implements c.a.b_2 {
  private final NoticesApproveFragmentComponent.NoticesApproveFragmentModule module;

  public NoticesApproveViewFactory(NoticesApproveFragmentComponent.NoticesApproveFragmentModule module) {
    // The assert only runs with assertions enabled; otherwise a null module fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public SystemNoticeView get() {
    // Asks the module again on every get(); nothing is cached here.
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<SystemNoticeView> create(NoticesApproveFragmentComponent.NoticesApproveFragmentModule module) {
    return new NoticesApproveViewFactory(module);
  }
}
