/*
 * Supplies a ResourceDownloadView from an OfficeOnlineActivityModule by calling its
 * provideOfficeView on every get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;

public final class OfficeOnlineViewFactory implements dagger.internal.Factory {
  private final OfficeOnlineActivityComponent.OfficeOnlineActivityModule module;

  public OfficeOnlineViewFactory(OfficeOnlineActivityComponent.OfficeOnlineActivityModule module) {
    // Enforced only when assertions are enabled; otherwise a null module is stored without
    // complaint.
    assert module != null;
    this.module = module;
  }


  public ResourceDownloadView get() {
    // A null from provideOfficeView turns into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideOfficeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ResourceDownloadView> create(OfficeOnlineActivityComponent.OfficeOnlineActivityModule module) {
    return new OfficeOnlineViewFactory(module);
  }
}
