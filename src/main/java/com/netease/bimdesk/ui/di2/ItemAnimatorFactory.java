/*
 * Dagger factory for a RecyclerView.ItemAnimator. It needs no other dependency, so each get() only
 * calls the module's createItemAnimator and throws NullPointerException with the given message if
 * that call returns null.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  private final UserListSelectorActivityComponent.UserListSelectorActivityModule module;

  public ItemAnimatorFactory(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemAnimator get() {  
    return Preconditions.checkNotNull(
        module.createItemAnimator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemAnimator> create(UserListSelectorActivityComponent.UserListSelectorActivityModule module) {  
    return new ItemAnimatorFactory(module);
  }
}
