/*
 * Dagger factory for AesEncryptor. Each get() delegates to AppModule.provideSessionManager, which
 * builds a new encryptor from AesEncryptor.getCipher() and the application, and a null result
 * throws NullPointerException.
 */
package com.netease.bimdesk.ui.base;

import com.netease.bimdesk.util.AesEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<AesEncryptor> {
  private final AppModule module;

  public SessionManagerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AesEncryptor get() {  
    return Preconditions.checkNotNull(
        module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AesEncryptor> create(AppModule module) {  
    return new SessionManagerFactory(module);
  }
}
