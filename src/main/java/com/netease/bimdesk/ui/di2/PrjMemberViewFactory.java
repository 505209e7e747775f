/*
 * Supplies a FilterListView from a PrjMemberActivityModule, calling the module's provideView on
 * each get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.FilterListView;

public final class PrjMemberViewFactory implements dagger.internal.Factory {
  private final PrjMemberActivityComponent.PrjMemberActivityModule module;

  public PrjMemberViewFactory(PrjMemberActivityComponent.PrjMemberActivityModule module) {
    // This assert only runs with assertions enabled, so a null module can otherwise be stored.
    assert module != null;
    this.module = module;
  }


  public FilterListView get() {
    // checkNotNull turns a null view from the module into a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FilterListView> create(PrjMemberActivityComponent.PrjMemberActivityModule module) {
    return new PrjMemberViewFactory(module);
  }
}
