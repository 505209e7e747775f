/*
 * Adapts UploadServiceModule.provideUploadRepository into a Dagger Factory of
 * ConfigurableThreadPool. ProvideSecondRepositoryFactory yields the same type from a different
 * method of the same module. get() calls the module every time.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;

public final class ProvideUploadRepositoryFactory implements Factory<ConfigurableThreadPool> {
  private final UploadServiceComponent.UploadServiceModule module;

  public ProvideUploadRepositoryFactory(UploadServiceComponent.UploadServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigurableThreadPool get() {
    ConfigurableThreadPool provided = module.provideUploadRepository();
    // Rejects null so the failure surfaces at provision and not in code that later submits work to
    // the pool.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfigurableThreadPool> create(UploadServiceComponent.UploadServiceModule module) {
    return new ProvideUploadRepositoryFactory(module);
  }
}
