package com.netease.bimdesk.ui.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasicRetrofitFactory implements Factory<e.m> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public BasicRetrofitFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public e.m get() {  
    return Preconditions.checkNotNull(
        module.provideBasicRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e.m> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider) {  
    return new BasicRetrofitFactory(module, clientProvider);
  }
}
