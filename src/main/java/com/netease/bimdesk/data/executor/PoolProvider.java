/*
 * Dagger factory that supplies DefaultThreadPool instances. Each get call builds a fresh pool with
 * the no-argument constructor and passes it through the supplied members injector before returning
 * it.
 */
package com.netease.bimdesk.data.executor;

public final class PoolProvider implements dagger.internal.Factory<DefaultThreadPool> {
  private final dagger.MembersInjector<DefaultThreadPool> provider;

  public PoolProvider(dagger.MembersInjector<DefaultThreadPool> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DefaultThreadPool get() {
    return createPool();
  }

  public DefaultThreadPool createPool() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new DefaultThreadPool());
  }

  public static dagger.internal.Factory<DefaultThreadPool> create(dagger.MembersInjector<DefaultThreadPool> provider) {
    return new PoolProvider(provider);
  }
}
