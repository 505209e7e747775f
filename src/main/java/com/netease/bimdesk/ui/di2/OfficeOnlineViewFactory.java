package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;

public final class OfficeOnlineViewFactory implements c.a.b_2 {
  private final OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module;

  public OfficeOnlineViewFactory(OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module) {
    // Enforced only with assertions enabled; a null module otherwise throws NullPointerException
    // when get() first runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ResourceDownloadView get() {
    // Calls provideOfficeView on each get(); nothing is cached.
    return c.a.d_2.a(
        module.provideOfficeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<ResourceDownloadView> create(OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module) {
    return new OfficeOnlineViewFactory(module);
  }
}
