/*
 * Dagger factory for UserPrefs. Each get() calls AppModule.provideStore, which returns a new
 * UserPrefs, and a null result throws NullPointerException with the given message.
 */
package com.netease.bimdesk.ui.base;

import com.netease.bimdesk.data.inject.repository.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<UserPrefs> {
  private final AppModule module;

  public StoreFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UserPrefs get() {  
    return Preconditions.checkNotNull(
        module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPrefs> create(AppModule module) {  
    return new StoreFactory(module);
  }
}
