package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;

public final class FragmentViewFactory implements c.a.b_2 {
  private final FragmentViewComponent.FragmentViewModule module;

  public FragmentViewFactory(FragmentViewComponent.FragmentViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ProjectNoticeView get() {
    // No caching: each get() calls provideView again.
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<ProjectNoticeView> create(FragmentViewComponent.FragmentViewModule module) {
    return new FragmentViewFactory(module);
  }
}
