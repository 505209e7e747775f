/*
 * Supplies a ResourceListAdapter from a ResRightEditActivityModule by calling its provideAdapter
 * on every get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;

public final class ResRightAdapterFactory implements dagger.internal.Factory {
  private final ResRightEditActivityComponent.ResRightEditActivityModule module;

  public ResRightAdapterFactory(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    // The assert only runs with assertions enabled, so a null module may otherwise be stored.
    assert module != null;
    this.module = module;
  }


  public ResourceListAdapter get() {
    // Each call gets a newly built adapter, and a null one causes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ResourceListAdapter> create(ResRightEditActivityComponent.ResRightEditActivityModule module) {
    return new ResRightAdapterFactory(module);
  }
}
