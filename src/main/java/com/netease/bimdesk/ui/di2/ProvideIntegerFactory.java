/*
 * Exposes the user count from UserListSelectorActivityModule.getListItemCount as an injectable
 * Integer. The count is read from the adapter on each get() call.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

public final class ProvideIntegerFactory implements Factory<Integer> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  public ProvideIntegerFactory(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    Integer provided = module.getListItemCount();
    // getListItemCount returns a primitive int that is autoboxed, so this null check cannot fire
    // here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {
    return new ProvideIntegerFactory(module);
  }
}
