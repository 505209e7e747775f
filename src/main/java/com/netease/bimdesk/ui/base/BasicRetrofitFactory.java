/*
 * Dagger factory for the basic Retrofit: on each get() it asks clientProvider for an OkHttpClient
 * and passes that client to AppModule.provideBasicRetrofit.
 */
package com.netease.bimdesk.ui.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasicRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public BasicRetrofitFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider) {  
    // These asserts check only when assertions are enabled. Otherwise a null argument is stored
    // and get() later fails with NullPointerException.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {  
    return Preconditions.checkNotNull(
        module.provideBasicRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<retrofit2.Retrofit> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider) {  
    return new BasicRetrofitFactory(module, clientProvider);
  }
}
