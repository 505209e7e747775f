package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.FilterListView;

public final class PrjMemberViewFactory implements c.a.b_2 {
  private final PrjMemberActivityComponent2.PrjMemberActivityModule module;

  public PrjMemberViewFactory(PrjMemberActivityComponent2.PrjMemberActivityModule module) {
    // Checked only with assertions enabled; otherwise a null module throws NullPointerException on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public FilterListView get() {
    // provideView is called anew on every get().
    return c.a.d_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<FilterListView> create(PrjMemberActivityComponent2.PrjMemberActivityModule module) {
    return new PrjMemberViewFactory(module);
  }
}
