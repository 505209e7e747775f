/*
 * Dagger factory for the HTTP disk cache. Each get() calls AppModule.provideInternalCache, which
 * creates a new cache object, and a null result is rejected with NullPointerException.
 */
package com.netease.bimdesk.ui.base;

import okhttp3.internal.cache.InternalCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalCacheFactory implements Factory<InternalCache> {
  private final AppModule module;

  public InternalCacheFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InternalCache get() {  
    return Preconditions.checkNotNull(
        module.provideInternalCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InternalCache> create(AppModule module) {  
    return new InternalCacheFactory(module);
  }
}
