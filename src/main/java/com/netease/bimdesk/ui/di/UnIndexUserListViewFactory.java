/*
 * Factory that exposes the activity held by UnIndexSelectPrjMemberModule as a UserListView. It
 * calls provideUserListView on every get and rejects null.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di.UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule;
import com.netease.bimdesk.ui.view.contract.UserListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnIndexUserListViewFactory implements Factory<UserListView> {
  private final UnIndexSelectPrjMemberModule module;

  public UnIndexUserListViewFactory(UnIndexSelectPrjMemberModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserListView get() {
    // A failed cast inside the module surfaces here as ClassCastException; a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListView> create(UnIndexSelectPrjMemberModule module) {
    return new UnIndexUserListViewFactory(module);
  }
}
