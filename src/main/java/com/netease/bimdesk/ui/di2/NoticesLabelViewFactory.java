package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ApproveNoticeView;

public final class NoticesLabelViewFactory implements c.a.b_2 {
  private final NoticesLabelFragmentComponent2.NoticesLabelFragmentModule module;

  public NoticesLabelViewFactory(NoticesLabelFragmentComponent2.NoticesLabelFragmentModule module) {
    // Checked only with assertions enabled; a null module otherwise throws NullPointerException on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ApproveNoticeView get() {
    // provideView runs on every get(); the result is not kept.
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<ApproveNoticeView> create(NoticesLabelFragmentComponent2.NoticesLabelFragmentModule module) {
    return new NoticesLabelViewFactory(module);
  }
}
