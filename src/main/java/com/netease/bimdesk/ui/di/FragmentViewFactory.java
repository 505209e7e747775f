/*
 * Factory that exposes the fragment held by FragmentModule as a BaseListView. It calls provideView
 * on every get and throws if that returns null.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di.FragmentComponent.FragmentModule;
import com.netease.bimdesk.ui.view.contract.BaseListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentViewFactory implements Factory<BaseListView> {
  private final FragmentModule module;

  public FragmentViewFactory(FragmentModule module) {
    assert module != null;
    // Stored as is; the assert above only runs with assertions enabled.
    this.module = module;
  }

  @Override
  public BaseListView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseListView> create(FragmentModule module) {
    return new FragmentViewFactory(module);
  }
}
