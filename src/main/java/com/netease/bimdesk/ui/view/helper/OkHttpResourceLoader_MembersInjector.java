/*
 * Fills the package-private client field of an existing OkHttpResourceLoader from a Provider;
 * being in the same package lets it assign that field directly.
 */
package com.netease.bimdesk.ui.view.helper;

import dagger.MembersInjector;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpResourceLoader_MembersInjector implements MembersInjector<OkHttpResourceLoader> {
  private final Provider<OkHttpClient> clientProvider;

  public OkHttpResourceLoader_MembersInjector(Provider<OkHttpClient> clientProvider) {  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<OkHttpResourceLoader> create(Provider<OkHttpClient> clientProvider) {  
    return new OkHttpResourceLoader_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(OkHttpResourceLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether loaders share one client depends on how
    // that provider is scoped.
    instance.client = clientProvider.get();
  }
}
