/*
 * Adapts UploadServiceModule.provideSecondRepository into a Dagger Factory of
 * ConfigurableThreadPool. get() calls it every time, so whether callers share one pool depends on
 * that module method and not on this class.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;

public final class ProvideSecondRepositoryFactory implements Factory<ConfigurableThreadPool> {
  private final UploadServiceComponent.UploadServiceModule module;

  public ProvideSecondRepositoryFactory(UploadServiceComponent.UploadServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigurableThreadPool get() {
    ConfigurableThreadPool provided = module.provideSecondRepository();
    // Rejects null so injection fails where the pool is provided rather than later where it is
    // used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfigurableThreadPool> create(UploadServiceComponent.UploadServiceModule module) {
    return new ProvideSecondRepositoryFactory(module);
  }
}
