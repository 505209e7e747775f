package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.presenter.ResourceViewerPresenter;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;

public final class OfficeOnlinePresenterViewFactory implements c.a.b_2 {
  private final OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module;
  private final javax.a.a_2<ResourceViewerPresenter> presenterProvider;

  public OfficeOnlinePresenterViewFactory(OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module,
      javax.a.a_2<ResourceViewerPresenter> presenterProvider) {
    // Both asserts run only with assertions enabled; a null argument otherwise shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public OnlineViewerView get() {
    // presenterProvider is consulted on each get(), not at construction, so the presenter is
    // looked up per call.
    return c.a.d_2.a(
        module.providePresenter(presenterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<OnlineViewerView> create(OfficeOnlineActivityComponent2.OfficeOnlineActivityModule module,
      javax.a.a_2<ResourceViewerPresenter> presenterProvider) {
    return new OfficeOnlinePresenterViewFactory(module, presenterProvider);
  }
}
