/*
 * Dagger factory for DbDataStore. Every get() calls AppModule.provideRepository, so without outer
 * caching each request yields a new DbDataStore, and a null result throws NullPointerException.
 */
package com.netease.bimdesk.ui.base;

import com.netease.bimdesk.data.inject.repository.DbDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<DbDataStore> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DbDataStore get() {  
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbDataStore> create(AppModule module) {  
    return new RepositoryFactory(module);
  }
}
