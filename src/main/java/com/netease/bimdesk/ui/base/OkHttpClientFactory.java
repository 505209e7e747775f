/*
 * Dagger factory for the OkHttpClient. Each get() first pulls an InternalCache and then a Context
 * from their providers, in that order, and hands both to AppModule.provideOkHttpClient. Whether
 * the cache and context are shared or created per call depends on the providers passed in, not on
 * this class.
 */
package com.netease.bimdesk.ui.base;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.internal.cache.InternalCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<InternalCache> cacheProvider;

  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(
      AppModule module,
      Provider<InternalCache> cacheProvider,
      Provider<Context> contextProvider) {  
    // These null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module,
      Provider<InternalCache> cacheProvider,
      Provider<Context> contextProvider) {  
    return new OkHttpClientFactory(module, cacheProvider, contextProvider);
  }
}
