/*
 * Builds the OnlineViewerView by combining two inputs: a ResourceViewerPresenter taken from an
 * injected provider and the OfficeOnlineActivityModule that turns that presenter into the view.
 * Each get pulls a presenter first, then hands it to the module, so both steps repeat per call.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.presenter.ResourceViewerPresenter;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;

public final class OfficeOnlinePresenterViewFactory implements dagger.internal.Factory {
  private final OfficeOnlineActivityComponent.OfficeOnlineActivityModule module;
  /**
   * Queried once per get call; whether it returns a shared or a new presenter depends on its own
   * binding.
   */
  private final javax.inject.Provider<ResourceViewerPresenter> presenterProvider;

  public OfficeOnlinePresenterViewFactory(OfficeOnlineActivityComponent.OfficeOnlineActivityModule module,
      javax.inject.Provider<ResourceViewerPresenter> presenterProvider) {
    // Both asserts are active only with assertions enabled, so either argument may otherwise
    // arrive as null.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }


  public OnlineViewerView get() {
    // The presenter is fetched before providePresenter runs, and a null view from the module
    // causes checkNotNull to throw a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OnlineViewerView> create(OfficeOnlineActivityComponent.OfficeOnlineActivityModule module,
      javax.inject.Provider<ResourceViewerPresenter> presenterProvider) {
    return new OfficeOnlinePresenterViewFactory(module, presenterProvider);
  }
}
